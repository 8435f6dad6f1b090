/*
 * Flashlight screen. A tap on the flash icon asks for the camera permission if it is not granted;
 * otherwise it toggles the torch through FlashUtils and swaps the icon, background and two light
 * images to match. The isopen flag holds the current state and switchFlash flips it. initView also
 * shows an estimated remaining lighting time based on the battery level.
 */
package com.example.telecontrol.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyLazyFragment;
import com.example.telecontrol.util.FlashUtils;

public class LightFragment extends MyLazyFragment {
    @BindView(R.id.flash)
    ImageView flash;
    @BindView(R.id.llLight)
    ConstraintLayout llLight;
    @BindView(R.id.lightIv)
    ImageView lightIv;
    @BindView(R.id.powerTv)
    TextView powerTv;
    @BindView(R.id.lightImageView)
    ImageView lightImageView;
    /**
     * openFlash and closeFlash change only the hardware and the views, so switchFlash must update
     * this flag after calling them.
     */
    private boolean isopen = false;
    FlashUtils flashUtils;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Registering with a null receiver returns the last sticky battery broadcast without
        // subscribing to updates.
        Intent batteryStatus = getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int current = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Sixty units of level count as one hour and the rest as minutes. A level of 75 gives 1
        // hour 15 minutes, and a level of 40 gives 0 hours 40 minutes.
        int hour = (current - 60) >= 0 ? 1 : 0;
        int minute = (current - 60) >= 0 ? (current - 60) : current;
        // minute is negative only when the level itself is negative, in which case the raw level
        // is shown.
        if (minute >= 0) {
            powerTv.setText("剩余电量可照明" + hour + "小时" + minute + "分钟");
        } else {
            powerTv.setText("剩余电量可照明" + hour + "小时" + current + "分钟");
        }
        flashUtils = new FlashUtils(getContext());
        // The views follow isopen, so a rebuilt view matches the last toggle.
        if (isopen) {
            flash.setImageResource(R.mipmap.iocn_light_on);
            lightIv.setVisibility(View.GONE);
            lightImageView.setVisibility(View.VISIBLE);
            llLight.setBackgroundResource(R.mipmap.icon_light_bg);
        } else {
            flash.setImageResource(R.mipmap.icon_light_off);
            llLight.setBackgroundResource(R.drawable.bg_light);
            lightIv.setVisibility(View.VISIBLE);
            lightImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.flash)
    public void onFlash() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 must match the case in onRequestPermissionsResult, which toggles the
            // torch once access is granted.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            switchFlash();
        }
    }

    private void switchFlash() {
        if (!isopen) {
            openFlash();
            isopen = true;
        } else {
            closeFlash();
            isopen = false;
        }
    }

    private void closeFlash() {
        flash.setImageResource(R.mipmap.icon_light_off);
        llLight.setBackgroundResource(R.drawable.bg_light);
        lightImageView.setVisibility(View.GONE);
        lightIv.setVisibility(View.VISIBLE);
        flashUtils.close();
    }

    private void openFlash() {
        flash.setImageResource(R.mipmap.iocn_light_on);
        lightIv.setVisibility(View.GONE);
        lightImageView.setVisibility(View.VISIBLE);
        llLight.setBackgroundResource(R.mipmap.icon_light_bg);
        flashUtils.open();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            //打开摄像头
            case 1:
                // An empty result array, which occurs when the request is interrupted, counts as a
                // denial, and only a toast is shown.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switchFlash();
                } else {
                    Toast.makeText(getContext(), "你拒绝了权限申请，可能无法打开相机扫码哟！",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
