/*
 * Acts as an on-screen fan remote. The power tile flips isopen and redraws through initView, which
 * chooses an off or an on look for the fan image, label and tiles. The speed and swing tiles only
 * react while isopen is true: speed steps through three labels using the speed counter, and swing
 * highlights its own tile. Each accepted tap first plays a click sound and vibrates, each gated by
 * a stored preference, "voice" defaulting off and "vibrator" on. The player field is shared
 * between getVoice and onDestroy.
 */
package com.example.telecontrol.ui.activity;

import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.util.SharedPreferencesHelper;
import com.hjq.bar.TitleBar;

import java.io.IOException;

public class FanActivity extends MyActivity {

    @BindView(R.id.fanIv)
    ImageView fanIv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.speedView)
    TextView speedView;
    @BindView(R.id.turnView)
    TextView turnView;
    @BindView(R.id.llSpeed)
    LinearLayout llSpeed;
    @BindView(R.id.llTurn)
    LinearLayout llTurn;
    @BindView(R.id.llPower)
    LinearLayout llPower;
    @BindView(R.id.title)
    TitleBar title;

    /**
     * Starts false, so the first initView draws the off look.
     */
    private boolean isopen = false;
    Vibrator vibrator;

    /**
     * Last click player created; null until a sound has been played.
     */
    MediaPlayer player = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fan;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initView() {
        // Title text comes from the "name" extra that the launching screen sets.
        String name = getIntent().getStringExtra("name");
        title.setTitle(name);
        // Called both on first display and after every power tap, so each branch must set every
        // view it touches back to its state.
        if (!isopen) {
            speedTv.setText("风速");
            fanIv.setImageResource(R.mipmap.icon_mi_fan_top);
            speedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mi_fan_center, 0, 0);
            llSpeed.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            llTurn.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            speedView.setTextColor(getResources().getColor(R.color.c9));
            speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mi_fan_speed, 0, 0);
            turnView.setTextColor(getResources().getColor(R.color.c9));
            turnView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mi_fan_turn, 0, 0);
        } else {
            speedTv.setText("风速:低");
            fanIv.setImageResource(R.mipmap.icon_fan_on);
            speedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_on_fan, 0, 0);
            llSpeed.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
            llTurn.setBackground(getResources().getDrawable(R.drawable.bg_body));
            speedView.setTextColor(getResources().getColor(R.color.white));
            speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_fan_speed, 0, 0);
            turnView.setTextColor(getResources().getColor(R.color.black));
            turnView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.iocn_fan_turn, 0, 0);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Sound and vibration run before the toggle, so they happen on switching on and on switching
     * off alike.
     */
    @OnClick(R.id.llPower)
    public void onClick() {
        getVoice();
        getVibrator();
        isopen = !isopen;
        initView();
    }

    /**
     * One handler serves both tiles and switches on the clicked view's id; taps while off do
     * nothing, not even sound.
     */
    @OnClick({R.id.llSpeed, R.id.llTurn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.llSpeed:
                if (isopen) {
                    getVoice();
                    getVibrator();
                    // speed holds the step last shown: from 0 it stores 1 with the second label,
                    // from 1 it stores 2 with the third, and from 2 it wraps to 0 with the first.
                    if (speed == 0) {
                        speed = speed + 1;
                        speedTv.setText("风速中");
                    } else if (speed == 1) {
                        speed = speed + 1;
                        speedTv.setText("风速高");
                    } else {
                        speed = 0;
                        speedTv.setText("风速低");
                    }
                    // Restores the speed-highlighted tiles in case swing was the last one chosen.
                    llSpeed.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    llTurn.setBackground(getResources().getDrawable(R.drawable.bg_body));
                    speedView.setTextColor(getResources().getColor(R.color.white));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_fan_speed, 0, 0);
                    turnView.setTextColor(getResources().getColor(R.color.black));
                    turnView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.iocn_fan_turn, 0, 0);
                }
                break;
            case R.id.llTurn:
                if (isopen) {
                    getVoice();
                    getVibrator();
                    // Swing replaces the label text but leaves speed as it was, so the next speed
                    // tap continues from the stored step.
                    speedTv.setText("摇头");
                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_body));
                    llTurn.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    speedView.setTextColor(getResources().getColor(R.color.black));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    turnView.setTextColor(getResources().getColor(R.color.white));
                    turnView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_turn_white, 0, 0);
                }
                break;
        }
    }

    /**
     * Shared by taps on the speed tile; starts at 0 and only ever holds 0, 1 or 2.
     */
    int speed = 0;

    private void getVibrator() {
        // Read on every call, so a changed setting applies to the next tap.
        boolean isVibrator = SharedPreferencesHelper.get().getPreference("vibrator", true);
        if (!isVibrator) {
            return;
        }
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Fixed 150 ms pulse.
        vibrator.vibrate(150);
    }

    private void getVoice() {
        // Defaults to false, so no sound plays until the preference has been stored as true.
        boolean isVoice = SharedPreferencesHelper.get().getPreference("voice", false);
        if (!isVoice) {
            return;
        }
        // A new player is made on every tap; the one before it is released, and onDestroy
        // releases the last.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            // AssetManager.openFd only works for an asset stored uncompressed; otherwise it throws
            // an IOException, which is caught below, so the tap goes on without sound.
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("aigei_click.mp3");
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // setDataSource has taken what it needs, so the descriptor can be closed before
            // prepare.
            fileDescriptor.close();
            // prepare() loads synchronously on the calling thread before start() plays.
            player.prepare();
            player.start();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player made by getVoice, if any.
        if (player != null) player.release();
    }
}
