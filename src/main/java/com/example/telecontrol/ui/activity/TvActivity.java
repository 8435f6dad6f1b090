/*
 * Shows a TV remote screen whose power key toggles between two looks. With isopen false, the llMi
 * panel shows and the home, menu and back keys use the eeeeee_36777777_8 background, c9 text and
 * the icon_mi_control_sy icon. With isopen true, llTop shows and the keys use bg_device, c3 and
 * icon_mi_sy. Each power tap may play a click sound and vibrate, according to stored preferences,
 * then flips isopen and reruns initView to restyle the views.
 */
package com.example.telecontrol.ui.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.util.SharedPreferencesHelper;
import com.hjq.bar.TitleBar;

import java.io.IOException;

public class TvActivity extends MyActivity {
    @BindView(R.id.llPower)
    LinearLayout llPower;
    @BindView(R.id.llMi)
    ConstraintLayout llMi;
    @BindView(R.id.llTop)
    ConstraintLayout llTop;
    @BindView(R.id.llHome)
    LinearLayout llHome;
    @BindView(R.id.llMenu)
    LinearLayout llMenu;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.homeView)
    TextView homeView;
    @BindView(R.id.menuView)
    TextView menuView;
    @BindView(R.id.backView)
    TextView backView;
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Starts false, so the first screen shows the llMi layout; only onClick changes it.
     */
    private boolean isopen = false;
    MediaPlayer player = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // initView reruns on every toggle, so the title is reset from the "name" extra each time.
        // Both branches must set every view they share, so that no styling is left over from the
        // other state.
        String name = getIntent().getStringExtra("name");
        title.setTitle(name);
        if (!isopen) {
            llMi.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
            llHome.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            llMenu.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            llBack.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            homeView.setTextColor(getResources().getColor(R.color.c9));
            homeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mi_control_sy, 0, 0);
            menuView.setTextColor(getResources().getColor(R.color.c9));
            backView.setTextColor(getResources().getColor(R.color.c9));
        } else {
            llMi.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            llHome.setBackground(getResources().getDrawable(R.drawable.bg_device));
            llMenu.setBackground(getResources().getDrawable(R.drawable.bg_device));
            llBack.setBackground(getResources().getDrawable(R.drawable.bg_device));
            homeView.setTextColor(getResources().getColor(R.color.c3));
            homeView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_mi_sy, 0, 0);
            menuView.setTextColor(getResources().getColor(R.color.c3));
            backView.setTextColor(getResources().getColor(R.color.c3));
        }


    }

    @OnClick(R.id.llPower)
    public void onClick() {
        getVoice();
        getVibrator();
        // Feedback runs before the flip, so sound and vibration happen on every tap whatever the
        // new state.
        isopen = !isopen;
        initView();
    }

    Vibrator vibrator;

    private void getVibrator() {
        // Vibration is on unless the "vibrator" preference has been set to false. Each tap then
        // vibrates for 150 ms.
        boolean vibrator_flag = SharedPreferencesHelper.get().getPreference("vibrator", true);
        if (!vibrator_flag) {
            return;
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(150);
    }

    private void getVoice() {
        // Sound defaults to off. Each tap releases the previous MediaPlayer and builds a new one
        // for the click asset; onDestroy releases the last.
        boolean voice_flag = SharedPreferencesHelper.get().getPreference("voice", false);
        if (!voice_flag) {
            return;
        }
        if (player != null) player.release();
        player = new MediaPlayer();
        // If opening, loading or preparing the asset throws IOException, the error is ignored. The
        // new player then stays unstarted until the next tap or onDestroy releases it.
        try {
            AssetFileDescriptor fd = getResources().getAssets().openFd("aigei_click.mp3");
            // MediaPlayer holds its own reference to the descriptor, so the asset descriptor can
            // be closed right after setDataSource, before prepare.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last player made by getVoice, so its native resources do not outlive the
        // activity.
        if (player != null) player.release();
    }
}
