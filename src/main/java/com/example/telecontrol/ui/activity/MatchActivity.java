/*
 * Walks the user through trying remote models for one brand and device type, then saves the chosen
 * one to history and opens the matching control screen. start() passes name and type as extras,
 * and initView reads them back to build the title text brand. The power icon triggers an ad-flag
 * request, and every outcome of it ends in doAction, which gives click sound and vibration
 * feedback and reveals the yes/no row. No advances the model counter, while yes inserts a
 * HistroyBean and, on success, forwards brand to the control activity for type 0, 1 or 2.
 */
package com.example.telecontrol.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.entity.HistroyBean;
import com.example.telecontrol.util.AdUtil;
import com.example.telecontrol.util.GetShowAdFlagUtil;
import com.example.telecontrol.util.GreenDaoManager;
import com.example.telecontrol.util.MyUtils;
import com.example.telecontrol.util.SharedPreferencesHelper;
import com.hjq.bar.TitleBar;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchActivity extends MyActivity {

    @BindView(R.id.testTv)
    TextView testTv;
    @BindView(R.id.yesTv)
    TextView yesTv;
    @BindView(R.id.noTv)
    TextView noTv;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.llControl)
    LinearLayout llControl;
    @BindView(R.id.powerIv)
    ImageView powerIv;
    String name = "";
    int type = -1;
    String brand = "";
    /**
     * Model counter shown in testTv as test over 43; it starts at 1, and only the no button raises
     * it.
     */
    private int test = 1;
    /**
     * Kept so each click sound can release the previous player and onDestroy can release the last
     * one.
     */
    MediaPlayer player = null;

    /**
     * The keys "name" and "type" written here are the ones initView reads back; type 0, 1 and 2
     * lead to the air conditioner, fan and TV screens.
     */
    public static void start(Activity mActivity, String name, int type) {
        Intent intent = new Intent(mActivity, MatchActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type",type);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        AdUtil.initAd(getApplicationContext());
        name = getIntent().getStringExtra("name");
        // A missing type extra yields -1, which matches no branch below, so brand stays empty and
        // the title is blank.
        type = getIntent().getIntExtra("type",-1);
        testTv.setText("正在尝试遥控器型号"+test+"/43");
        if (type == 0){
            brand = name+"空调";
        }else if (type == 1){
            brand = name+"风扇";
        }else if (type == 2) {
            brand = name+"电视";
        }
        title.setTitle(brand);
        // The yes/no row stays hidden until doAction reveals it after the power icon is pressed.
        llControl.setVisibility(View.GONE);
    }

    @OnClick({R.id.powerIv,R.id.noTv, R.id.yesTv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.powerIv:
                // A power press goes through the ad check first; feedback and the yes/no row
                // appear only from its callbacks.
                checkAd();
                break;
            case R.id.noTv:
                // Each answer hides the row again, so another power press is needed before the
                // next answer.
                llControl.setVisibility(View.GONE);
                // Example: starting at 1, two no presses show 3 over 43.
                test = test+1;
                testTv.setText("正在尝试遥控器型号"+test+"/43");
                break;
            case R.id.yesTv:
                llControl.setVisibility(View.GONE);
                HistroyBean bean = new HistroyBean();
                bean.setName(brand);
                bean.setType(type);
                GreenDaoManager mGreenDao = new GreenDaoManager(this);
                // Navigation happens only when the insert returns a positive value; otherwise the
                // activity stays on this screen.
                if (mGreenDao.insertHistoryBean(bean)>0){
                    if (type == 0){
                        Intent intent = new Intent(this,AirControlActivity.class);
                        intent.putExtra("name",brand);
                        // Each target activity receives brand, the suffixed title, not the raw
                        // name.
                        startActivityFinish(intent);
                    }else if (type == 1){
                        Intent intent = new Intent(this,FanActivity.class);
                        intent.putExtra("name",brand);
                        startActivityFinish(intent);
                    }else if (type == 2) {
                        Intent intent = new Intent(this, TvActivity.class);
                        intent.putExtra("name",brand);
                        startActivityFinish(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    //震动
    Vibrator vibrator;
    private void getVibrator() {
        // Vibration is on unless the "vibrator" preference was set to false, and each pulse lasts
        // 150 ms.
        boolean preference = SharedPreferencesHelper.get().getPreference("vibrator", true);
        if (!preference) return;
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(150);
    }
    //声音
    private void getVoice() {
        // Unlike vibration, sound is off unless the "voice" preference was set to true.
        boolean isVoice = SharedPreferencesHelper.get().getPreference("voice", false);
        if (!isVoice) return;
        // A new MediaPlayer is created on each call, after the one before it is released. If
        // opening the asset throws IOException, playback is skipped with no message.
        if (player != null) player.release();
        player = new MediaPlayer();
        try {
            AssetFileDescriptor afd = getResources().getAssets().openFd("aigei_click.mp3");
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor is closed as soon as setDataSource has taken it, before prepare runs.
            afd.close();
            player.prepare();
            //开始播放音乐
            player.start();
        } catch (IOException e) {
        }
    }

    /**
     * Called from every ad-check outcome, once the ad handling calls onNext.
     */
    private void doAction(){
        getVoice();
        getVibrator();
        llControl.setVisibility(View.VISIBLE);
    }

    private void checkAd() {
        // The channel comes from app meta-data and is looked up as a key in the flag response
        // below.
        String channel = MyUtils.getAppMetaData(getApplicationContext(),"UMENG_CHANNEL");
        GetShowAdFlagUtil.getFlag(getApplicationContext(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ok http", "onFailure: ");
                // A failed request still proceeds, passing true as the show flag.
                AdUtil.dealShowAd(true,new AdUtil.AdActionInterface() {
                    @Override
                    public boolean onNext() {
                        doAction();
                        return false;
                    }
                },getActivity());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                Log.d("ok http", "onResponse: "+body);
                try {
                    // Each of the nine getBoolean calls throws JSONException when its key is
                    // absent or not boolean. A body that lacks any one of them therefore falls to
                    // the catch branch with a false flag, even when the channel key is present.
                    JSONObject jsonObject = new JSONObject(body);
                    boolean huawei = jsonObject.getBoolean("huawei");
                    boolean xiaomi = jsonObject.getBoolean("xiaomi");
                    boolean oppo = jsonObject.getBoolean("oppo");
                    boolean vivo = jsonObject.getBoolean("vivo");
                    boolean qq = jsonObject.getBoolean("qq");
                    boolean q360 = jsonObject.getBoolean("q360");
                    boolean wandoujia = jsonObject.getBoolean("wandoujia");
                    boolean baidu = jsonObject.getBoolean("baidu");
                    boolean meizu = jsonObject.getBoolean("meizu");
                    Log.d("huawei", ": "+huawei);
                    Log.d("xiaomi", ": "+xiaomi);
                    Log.d("oppo", ": "+oppo);
                    Log.d("vivo", ": "+vivo);
                    Log.d("qq", ": "+qq);
                    Log.d("q360", ": "+q360);
                    Log.d("wandoujia", ": "+wandoujia);
                    Log.d("baidu", ": "+baidu);
                    Log.d("meizu", ": "+meizu);
                    // With valid JSON, a channel key that is present supplies the flag, and an
                    // absent one defaults to true.
                    if (jsonObject.has(channel)) {
                        boolean flag = jsonObject.getBoolean(channel);
                        if (flag){
                            AdUtil.dealShowAd(true,new AdUtil.AdActionInterface() {
                                @Override
                                public boolean onNext() {
                                    doAction();
                                    return false;
                                }
                            },getActivity());
                        }else {
                            AdUtil.dealShowAd(false,new AdUtil.AdActionInterface() {
                                @Override
                                public boolean onNext() {
                                    doAction();
                                    return false;
                                }
                            },getActivity());
                        }
                    }else {
                        AdUtil.dealShowAd(true,new AdUtil.AdActionInterface() {
                            @Override
                            public boolean onNext() {
                                doAction();
                                return false;
                            }
                        },getActivity());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable or incomplete JSON passes false.
                    AdUtil.dealShowAd(false,new AdUtil.AdActionInterface() {
                        @Override
                        public boolean onNext() {
                            doAction();
                            return false;
                        }
                    },getActivity());
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad resources are cleaned up and the last click player is released along with the
        // activity.
        AdUtil.onDestroy();
        if (player != null) player.release();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    protected int getTitleId() {
        return R.id.title;
    }
}
