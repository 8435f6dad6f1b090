/*
 * Drives an air-conditioner remote screen whose whole state is a power flag, a temperature and a
 * fan-speed index, plus whatever the views currently show. A power tap flips the flag and calls
 * initView, which repaints every readout and all six function tiles: greyed out when off, or in
 * the default auto mode when on. While the power is on, onViewClick highlights the tapped tile and
 * clears the other five, and the direction and speed tiles also cycle their readouts. In the same
 * state, onClickView steps the temperature within fixed bounds. Each accepted tap first calls
 * getVibrator and getVoice, each gated by its own stored preference, and onDestroy stops vibration
 * and releases the last sound player.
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

/**
 * Subclass of MyActivity that supplies its layout and title bar id through the overrides below;
 * initData is left empty, and all setup happens in initView.
 */
public class AirControlActivity extends MyActivity {

    /**
     * Power flag. It starts false, so the first initView draws the off state. Only onClick changes
     * it, and every tile, add and cut handler checks it first, so while it is false those taps
     * change nothing and give no vibration or sound.
     */
    private boolean isopen = false;

    @BindView(R.id.title)
    TitleBar title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_air_control;
    }


    @Override
    protected int getTitleId() {
        // Same view id that the title field is bound to, so both refer to one TitleBar.
        return R.id.title;
    }

    @BindView(R.id.llAir)
    ConstraintLayout llAir;
    @BindView(R.id.llAuto)
    LinearLayout llAuto;
    @BindView(R.id.autoView)
    TextView autoView;
    @BindView(R.id.llCold)
    LinearLayout llCold;
    @BindView(R.id.coldView)
    TextView coldView;
    @BindView(R.id.llHot)
    LinearLayout llHot;
    @BindView(R.id.hotView)
    TextView hotView;
    @BindView(R.id.directionView)
    TextView directionView;
    @BindView(R.id.llDirection)
    LinearLayout llDirection;
    @BindView(R.id.llWet)
    LinearLayout llWet;
    @BindView(R.id.wetView)
    TextView wetView;
    @BindView(R.id.llSpeed)
    LinearLayout llSpeed;
    @BindView(R.id.speedView)
    TextView speedView;
    @BindView(R.id.temperatureTv)
    TextView twTv;
    @BindView(R.id.modeTv)
    TextView modeTv;
    @BindView(R.id.speedTv)
    TextView speedTv;
    @BindView(R.id.directionTv)
    TextView directionTv;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.llCut)
    LinearLayout llCut;
    @BindView(R.id.llPower)
    LinearLayout llPower;

    // 0 = low, 1 = medium, 2 = high
    private int speed;

    /**
     * Nothing to load: the starting state comes from the field initialisers (isopen false, wd 26,
     * speed 0) and from initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Rebuilds the whole screen from isopen, wd and the intent extra, so it can be called again at
     * any time; onClick relies on this to switch between off and on. Because it reads the "name"
     * extra on every call, each power toggle sets the title again as well.
     */
    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        title.setTitle(name);

        // Off state: every readout shows dashes, and all six tiles get the grey eeeeee background,
        // c9 text and grey icons. Neither speed nor wd is changed here, so wd is still in place
        // when the power comes back on.
        if (!isopen){
            llAir.setBackground(getResources().getDrawable(R.mipmap.icon_air_top));
            twTv.setText("--°c");
            modeTv.setText("模式");
            speedTv.setText("风速："+"--");
            directionTv.setText("风向："+"--");

            llAuto.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            autoView.setTextColor(getResources().getColor(R.color.c9));
            autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_auto, 0, 0);

            llCold.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            coldView.setTextColor(getResources().getColor(R.color.c9));
            coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_cold, 0, 0);

            llHot.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_hot, 0, 0);
            hotView.setTextColor(getResources().getColor(R.color.c9));

            llDirection.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_direction, 0, 0);
            directionView.setTextColor(getResources().getColor(R.color.c9));

            llWet.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_wet, 0, 0);
            wetView.setTextColor(getResources().getColor(R.color.c9));

            llSpeed.setBackground(getResources().getDrawable(R.drawable.eeeeee_36777777_8));
            speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_control_speed, 0, 0);
            speedView.setTextColor(getResources().getColor(R.color.c9));

        } else {
            // On state: the auto tile is highlighted to match modeTv "自动", and the speed and
            // direction readouts go back to their defaults, the speed field with them. The
            // temperature shows wd as it stands, so the set value survives an off/on cycle.
            llAir.setBackground(getResources().getDrawable(R.mipmap.icon_mi_fan_top));
            twTv.setText(wd+"°c");
            modeTv.setText("自动");
            speedTv.setText("风速：低");
            speed = 0;
            directionTv.setText("风向：上下");

            // Auto is the single highlighted tile, with the blue ff2981fc background, white text
            // and white icon. The other five get bg_device with black text and coloured icons, the
            // same pattern that each onViewClick case repeats for its own tile.
            llAuto.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
            autoView.setTextColor(getResources().getColor(R.color.white));
            autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_auto_white, 0, 0);

            llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
            coldView.setTextColor(getResources().getColor(R.color.black));
            coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);

            llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
            hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
            hotView.setTextColor(getResources().getColor(R.color.black));

            llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
            directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
            directionView.setTextColor(getResources().getColor(R.color.black));

            llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
            wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
            wetView.setTextColor(getResources().getColor(R.color.black));

            llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
            speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
            speedView.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Feedback runs before the flag flips, so switching on and switching off both vibrate and
     * click. This differs from the other handlers, which are silent while off. Example: off, tap,
     * isopen becomes true, and initView draws auto mode at the current wd.
     */
    @OnClick(R.id.llPower)
    public void onClick() {
        getVibrator();
        getVoice();
        isopen = !isopen;
        initView();
    }

    /**
     * The six tiles behave as one radio group. Each case paints the tapped tile highlighted and
     * repaints the other five plain, so whichever tile was lit before is cleared without being
     * tracked. Every case does nothing at all while isopen is false.
     */
    @OnClick({R.id.llAuto, R.id.llCold, R.id.llHot, R.id.llDirection, R.id.llWet, R.id.llSpeed})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Re-selecting auto gives the same tile look as switching on, but leaves the speed and
            // direction readouts and the speed field as they are.
            case R.id.llAuto:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    llAuto.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_auto_white, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.white));
                    modeTv.setText("自动");

                    llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    coldView.setTextColor(getResources().getColor(R.color.black));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);

                    llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
                    hotView.setTextColor(getResources().getColor(R.color.black));

                    llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.black));

                    llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.black));

                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    speedView.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.llCold:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    llCold.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_cold_white, 0, 0);
                    coldView.setTextColor(getResources().getColor(R.color.white));
                    modeTv.setText("制冷");
                    llAuto.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_auto, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.black));

                    llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
                    hotView.setTextColor(getResources().getColor(R.color.black));

                    llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.black));

                    llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.black));

                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    speedView.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.llHot:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    llHot.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    hotView.setTextColor(getResources().getColor(R.color.white));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_hot_white, 0, 0);
                    modeTv.setText("制热");
                    llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    coldView.setTextColor(getResources().getColor(R.color.black));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);

                    llAuto.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_auto, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.black));

                    llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.black));

                    llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.black));

                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    speedView.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.llDirection:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    llDirection.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_direction_white, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.white));
                    // The direction and speed tiles also write modeTv, so the mode readout names
                    // the last tile tapped and is not limited to auto, cooling, heating or drying.
                    modeTv.setText("风向");
                    // This toggles between the two texts. When the readout shows 风向：上下, the first
                    // test fails and the second passes, so it becomes 风向：左右. When it shows 风向：左右,
                    // the first test passes and it returns to 风向：上下. After a power-on it starts at
                    // 上下.
                    if (!directionTv.getText().toString().equals("风向：上下")){
                        directionTv.setText("风向：上下");
                    }else if (!directionTv.getText().toString().equals("风向：左右")){
                        directionTv.setText("风向：左右");
                    }

                    llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
                    hotView.setTextColor(getResources().getColor(R.color.black));

                    llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    coldView.setTextColor(getResources().getColor(R.color.black));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);

                    llAuto.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_auto, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.black));

                    llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.black));

                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    speedView.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.llWet:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    modeTv.setText("除湿");
                    llWet.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_wet_white, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.white));

                    llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
                    hotView.setTextColor(getResources().getColor(R.color.black));

                    llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    coldView.setTextColor(getResources().getColor(R.color.black));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);
                    llAuto.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_auto, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.black));

                    llSpeed.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_speed, 0, 0);
                    speedView.setTextColor(getResources().getColor(R.color.black));

                    llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.black));
                }
                break;
            case R.id.llSpeed:
                if (isopen) {
                    getVibrator();
                    getVoice();
                    modeTv.setText("风速");
                    llSpeed.setBackground(getResources().getDrawable(R.drawable.ff2981fc_36777777_8));
                    speedView.setTextColor(getResources().getColor(R.color.white));
                    speedView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_fan_speed, 0, 0);

                    llDirection.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    directionView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_direction, 0, 0);
                    directionView.setTextColor(getResources().getColor(R.color.black));

                    llHot.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    hotView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_hot, 0, 0);
                    hotView.setTextColor(getResources().getColor(R.color.black));

                    llCold.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    coldView.setTextColor(getResources().getColor(R.color.black));
                    coldView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_cold, 0, 0);
                    llAuto.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    autoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_auto, 0, 0);
                    autoView.setTextColor(getResources().getColor(R.color.black));

                    llWet.setBackground(getResources().getDrawable(R.drawable.bg_device));
                    wetView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.icon_air_wet, 0, 0);
                    wetView.setTextColor(getResources().getColor(R.color.black));

                    // speed moves 0 → 1 → 2 → 0 on successive taps, and the text written is the
                    // new level. From the default 0, the first tap shows 风速中, the second 风速高 and
                    // the third 风速低. Any value other than 0 or 1 falls into the reset branch.
                    if (speed==0){
                        speed+=1;
                        speedTv.setText("风速中");
                    }else if (speed==1){
                        speed+=1;
                        speedTv.setText("风速高");
                    }else {
                        speed=0;
                        speedTv.setText("风速低");
                    }
                }
                break;
        }
    }

    /**
     * Temperature in °C. It starts at 26, the upper bound, so right after the first power-on only
     * llCut changes it. initView reads it, and onClickView is the only code that changes it.
     */
    int wd = 26;

    /**
     * Both buttons give feedback on every tap while on, even when the bound stops the change. The
     * readout is rewritten only when wd actually moves.
     */
    @OnClick({R.id.llAdd, R.id.llCut})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.llAdd:
                if (isopen){
                    getVibrator();
                    getVoice();
                    // temperature is kept between 16 and 26
                    if (wd<26){
                        wd+=1;
                        twTv.setText(wd+"°c");
                    }
                }
                break;
            case R.id.llCut:
                if (isopen){
                    getVibrator();
                    getVoice();
                    // Mirrors the add branch at the lower end: 17, tap, 16, and after that cut
                    // taps only give feedback.
                    if (wd>16){
                        wd-=1;
                        twTv.setText(wd+"°c");
                    }
                }
                break;
        }
    }

    /**
     * Kept only so that onDestroy can cancel it. It stays null until the first vibration with the
     * preference on, and each later vibration fetches the service and overwrites it.
     */
    Vibrator vibrator;

    private void getVibrator() {
        // The "vibrator" preference defaults to true, so vibration is on unless it has been stored
        // as false.
        boolean IsVibrator = SharedPreferencesHelper.get().getPreference("vibrator", true);
        if (!IsVibrator) return;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates once for 150 milliseconds per accepted tap; a new tap during an ongoing
        // vibration starts a fresh one.
        vibrator.vibrate(150);
    }


    /**
     * Holds only the player from the most recent click sound. Each click releases the one before
     * it, and onDestroy releases the last.
     */
    MediaPlayer player = null;

    /**
     * Governed by the "voice" preference, which is off when never set, the opposite default from
     * vibration. Each enabled click releases the previous player, creates a new one and plays the
     * asset once.
     */
    private void getVoice() {
        boolean IsVoice = SharedPreferencesHelper.get().getPreference("voice", false);
        if (!IsVoice) return;
        if (player != null) player.release();
        player = new MediaPlayer();
        // If any step throws IOException, the new player stays unstarted but is still stored in
        // player, so the next click or onDestroy releases it.
        try {
            // The sound is read from the app's assets by name. openFd returns a descriptor
            // covering only that entry, so the offset and length below must be passed along with
            // the raw file descriptor.
            AssetFileDescriptor fileDescriptor = getResources().getAssets().openFd("aigei_click.mp3");
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            // prepare is the synchronous form, so the sound is made ready on the calling thread
            // before start plays it.
            player.prepare();
            player.start();
        } catch (IOException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the cleanup. The null checks cover a screen that closes before
        // any vibration or sound was produced, and only the player from the most recent click is
        // left to release.
        super.onDestroy();
        if (vibrator != null) vibrator.cancel();
        if (player != null) player.release();
    }
}
