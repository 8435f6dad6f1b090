/*
 * Main screen that swaps four tab fragments inside one container as the radio group selection
 * changes. Each fragment is created on its first selection and afterwards only hidden and shown.
 * Fragments are added under fixed tags so initView can find them again after the activity is
 * recreated. A new intent can switch tabs through its "flag" extra. The back key needs two presses
 * within two seconds to quit the app, and each return from the background asks a remote flag
 * service whether this install's channel should go back to the splash screen.
 */
package com.example.telecontrol;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.telecontrol.common.ActivityStackManager;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.ui.activity.SplashActivity;
import com.example.telecontrol.ui.fragment.BalanceFragment;
import com.example.telecontrol.ui.fragment.ControlFragment;
import com.example.telecontrol.ui.fragment.LightFragment;
import com.example.telecontrol.ui.fragment.MineFragment;
import com.example.telecontrol.util.AdUtil;
import com.example.telecontrol.util.GetShowAdFlagUtil;
import com.example.telecontrol.util.MyStatusBarUtil;
import com.example.telecontrol.util.MyUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class MainActivity extends MyActivity implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup mRadioGroup;
    private ControlFragment mControlFragment;
    private BalanceFragment mBalanceFragment;
    private LightFragment mLightFragment;
    private MineFragment mMineFragment;
    private RadioButton rb_control;
    private RadioButton rb_mine;
    private RadioButton rb_light;
    private RadioButton rb_balance;

    /**
     * Starts true and is cleared in onStop, so onResume skips dealShowAd on the first resume after
     * creation and runs it on every resume that follows a stop.
     */
    private boolean isInitStart = true;//是不是初始化后的下一次onstar

    private FragmentManager fm;
    FragmentTransaction mTransaction;
    private FragmentTransaction transaction;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tag under which the first tab's fragment is added and later looked up; it is static, so
     * every instance shares it.
     */
    private static String homepage = "mControl";//首页的唯一标识

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("进入主页");
        setContentView(R.layout.activity_main);
        initView();
        initData();
        // changeStatusBarTextImgColor replaces the decor view's whole visibility flag set, so it
        // must stay ahead of any later call that sets such flags, or it would wipe them.
        changeStatusBarTextImgColor(true);
        MyStatusBarUtil.immersive(this);
        MyStatusBarUtil.lightStatusBar(this);

        // Only on a fresh start: after recreation the fragment manager restores the tagged
        // fragments that initView has already picked up. replace() clears the container, installs
        // a new first-tab fragment under the home tag and points the field at it.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            mControlFragment = new ControlFragment();
            fragmentManager.beginTransaction().replace(R.id.fl, mControlFragment,homepage).commit();
        }


    }

    @Override
    protected void initView() {

        //初始化广告
        AdUtil.initAd(getApplicationContext());

        mRadioGroup = findViewById(R.id.rg_oper);
        // The listener is set before any tab is checked, so the initial check below goes through
        // onCheckedChanged.
        mRadioGroup.setOnCheckedChangeListener(this);
        fm = getSupportFragmentManager();
        mTransaction = fm.beginTransaction();
        rb_control = findViewById(R.id.rb_sy);
        rb_mine = findViewById(R.id.rb_me);
        rb_light = findViewById(R.id.rb_light);
        rb_balance = findViewById(R.id.rb_balance);

        // These are non-null only when the fragment manager restored fragments after recreation; a
        // null field makes onCheckedChanged create that fragment on demand.
        mControlFragment = (ControlFragment) fm.findFragmentByTag(homepage);
        mBalanceFragment = (BalanceFragment) fm.findFragmentByTag("mBalance");
        mLightFragment = (LightFragment) fm.findFragmentByTag("mLight");
        mMineFragment = (MineFragment) fm.findFragmentByTag("mMine");

        // When this changes the group's state, the listener already set above fires
        // onCheckedChanged, which adds a first-tab fragment if none was restored.
        rb_control.setChecked(true);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what AdUtil.initAd set up in initView.
        AdUtil.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0. Only value 2 switches tabs here; any other flag is stored
        // but ignored. For example, flag 2 checks the light tab through checkMoudle.
        mFlag = intent.getIntExtra("flag", 0);
        if (mFlag == 2) {
            checkMoudle(mFlag);
        }
    }

    /**
     * Maps 0 to the first tab, 1 to balance, 2 to light and 3 to mine; any other value leaves the
     * selection unchanged. Checking a button runs onCheckedChanged, which does the actual fragment
     * switch.
     */
    public void checkMoudle(int mFlag) {
        switch (mFlag) {
            case 0:
                mRadioGroup.check(R.id.rb_sy);
                break;
            case 1:
                mRadioGroup.check(R.id.rb_balance);
                break;
            case 2:
                mRadioGroup.check(R.id.rb_light);

                break;
            case 3:

                mRadioGroup.check(R.id.rb_me);
                break;
            default:
                break;
        }

    }

    /**
     * Last flag read in onNewIntent; the parameter of checkMoudle shadows it.
     */
    int mFlag;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkID) {
        // Uses a fresh transaction for each change. Hiding instead of removing keeps each
        // fragment's view and state alive between tab switches.
        transaction = fm.beginTransaction();

        //隐藏所有的Fragment
        if (mControlFragment != null)
            transaction.hide(mControlFragment);
        if (mBalanceFragment != null)
            transaction.hide(mBalanceFragment);
        if (mLightFragment != null)
            transaction.hide(mLightFragment);
        if (mMineFragment != null)
            transaction.hide(mMineFragment);
        //根据被点击的checkid设置对应的Fragment
        if (checkID == R.id.rb_sy) {
            // The first selection creates the fragment and adds it under its tag, and later
            // selections only show it. The setChecked call targets the button that is already
            // checked, so it leaves the group unchanged.
            if (mControlFragment == null) {
                mControlFragment = new ControlFragment();
                transaction.add(R.id.fl, mControlFragment,homepage);
            } else {
                transaction.show(mControlFragment);
                rb_control.setChecked(true);
            }
        } else if (checkID == R.id.rb_balance) {
            if (mBalanceFragment == null) {
                mBalanceFragment = new BalanceFragment();
                transaction.add(R.id.fl, mBalanceFragment, "mBalance");
            } else {
                transaction.show(mBalanceFragment);
                rb_balance.setChecked(true);
            }
        } else if (checkID == R.id.rb_light) {
            if (mLightFragment == null) {
                mLightFragment = new LightFragment();
                transaction.add(R.id.fl, mLightFragment, "mLight");
            } else {
                transaction.show(mLightFragment);
                rb_light.setChecked(true);
            }
        } else if (checkID == R.id.rb_me) {
            if (mMineFragment == null) {
                mMineFragment = new MineFragment();
                transaction.add(R.id.fl, mMineFragment, "mMine");
            } else {
                transaction.show(mMineFragment);
                rb_mine.setChecked(true);
            }
        }
        transaction.commit();
    }


    /**
     * Static, so the pending-exit state is shared across instances. The first back press sets it,
     * and the handler message clears it two seconds later.
     */
    private static boolean isExit = false;
    /**
     * Created on the thread that constructs the activity, so the delayed clear runs on that
     * thread's looper; any message it receives resets isExit.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    //两秒内连按两次返回键退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled by exit() and is not passed to the superclass's handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at t=0 sets the flag and schedules a clear at t=2000 ms. A second press at
     * t=1500 finds the flag true and quits, while one at t=2500 finds it cleared and starts over.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序",
                    Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {

            // Sends the task to the back, finishes the activities tracked by the stack manager,
            // then ends the process.
            moveTaskToBack(true);
            ActivityStackManager.getInstance().finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 修改状态栏文字颜色
     *
     * @param dark 黑色为true，白色为false
     */
    public void changeStatusBarTextImgColor(boolean dark) {
        // setSystemUiVisibility replaces the whole flag set, so false clears every system UI flag,
        // not only the light status bar one.
        if (dark) {
            // 灰色（黑字）
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // 恢复
            getWindow().getDecorView().setSystemUiVisibility(0);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.d("TAG", "onResume: " + "进入到后台");
        // Marks that the activity has been in the background so the next onResume runs dealShowAd.
        isInitStart = false;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onResume: " + "进入到前台");
        if (isInitStart == false) {
            dealShowAd();
        }
    }

    /**
     * Reads this install's channel name from the manifest meta-data, then asks GetShowAdFlagUtil
     * for the remote flags; the answer arrives in the callback rather than as a return value.
     */
    private void dealShowAd() {
        String umeng_channel = MyUtils.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        GetShowAdFlagUtil.getFlag(getApplicationContext(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ok http", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() consumes the whole body and can be read once, so the text is
                // kept in responses for both logging and parsing.
                String responses = response.body().string();
                Log.d("ok http", "onResponse: " + responses);
                try {
                    JSONObject jsonObject = new JSONObject(responses);

                    // getBoolean throws JSONException when a key is missing or not a boolean, so
                    // all nine keys must be present. Otherwise the catch below prints the error
                    // and the channel check never runs.
                    boolean huawei = jsonObject.getBoolean("huawei");
                    boolean xiaomi = jsonObject.getBoolean("xiaomi");
                    boolean oppo = jsonObject.getBoolean("oppo");
                    boolean vivo = jsonObject.getBoolean("vivo");
                    boolean qq = jsonObject.getBoolean("qq");
                    boolean q360 = jsonObject.getBoolean("q360");
                    boolean wandoujia = jsonObject.getBoolean("wandoujia");
                    boolean baidu = jsonObject.getBoolean("baidu");
                    boolean meizu = jsonObject.getBoolean("meizu");
                    Log.d("huawei", ": " + huawei);
                    Log.d("xiaomi", ": " + xiaomi);
                    Log.d("oppo", ": " + oppo);
                    Log.d("vivo", ": " + vivo);
                    Log.d("qq", ": " + qq);
                    Log.d("q360", ": " + q360);
                    Log.d("wandoujia", ": " + wandoujia);
                    Log.d("baidu", ": " + baidu);
                    Log.d("meizu", ": " + meizu);
                    // The app restarts at SplashActivity and finishes this screen only when the
                    // response has a key equal to this install's channel and its value is true.
                    // Example: for channel "abc", {"abc":true, ...} relaunches, while "abc":false
                    // or no "abc" key stays here.
                    if (jsonObject.has(umeng_channel) && jsonObject.getBoolean(umeng_channel) == true) {
                        startActivity(new Intent(MainActivity.this, SplashActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });
    }
}
