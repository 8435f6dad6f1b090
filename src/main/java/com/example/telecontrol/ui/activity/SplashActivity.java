/*
 * Runs the launch screen. On a first launch it shows a consent popup. Once consent is stored, it
 * starts analytics and the ad SDK, fetches per-channel JSON ad flags over HTTP, and then either
 * requests a splash ad or pauses before moving on to MainActivity. Control runs initView →
 * (showPop → agree) → initTTSdk and dealShowAd → showSplash or a delayed gotoMain. Ad errors,
 * timeouts, skips and completion all end in gotoMain. The popup field p and the isToMain guard are
 * shared across these callbacks.
 */
package com.example.telecontrol.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.telecontrol.Constant;
import com.example.telecontrol.MainActivity;
import com.example.telecontrol.R;
import com.example.telecontrol.common.MyActivity;
import com.example.telecontrol.util.DataKeeper;
import com.example.telecontrol.util.GetShowAdFlagUtil;
import com.example.telecontrol.util.MyStatusBarUtil;
import com.example.telecontrol.util.MyUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends MyActivity {
    private CountDownTimer timer;
    /**
     * Consent popup, kept in a field so the button handlers can dismiss it and onDestroy can close
     * it if it is still showing.
     */
    private PopupWindow p;
    /**
     * Set by the first gotoMain call, so that several ad callbacks reaching gotoMain start
     * MainActivity only once.
     */
    private boolean isToMain;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @BindView(R.id.splashIv)
    ImageView splashIv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        MyStatusBarUtil.immersive(this);
        MyStatusBarUtil.lightStatusBar(this);

        String flag = DataKeeper.getStringKey(getBaseContext(), Constant.FIRST_OPEN);
        // A stored value equal to Constant.defValue means consent was never given. The agree
        // button saves "1" under the same key, so later launches take the else branch.
        if (flag.equals(Constant.defValue)) {
            // Posting to a view defers showPop until the view is attached, since showAtLocation
            // needs the activity window to be in place.
            splashIv.post(new Runnable() {
                @Override
                public void run() {
                    showPop();
                }
            });
        } else {
            System.out.println("非首次进入");
            // Same start-up order as the agree handler: analytics first, then the ad SDK, then the
            // flag request that decides on the ad.
            UMConfigure.init(getApplicationContext(), 1, null);
            initTTSdk();
            dealShowAd();
        }
    }

    /**
     * Builds the consent popup, dims the window behind it, and wires the two policy links and the
     * two buttons. Outside touches do not close it, so only the buttons or onDestroy dismiss it.
     */
    private void showPop() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.splash_pop, findViewById(R.id.content), false);
        p = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        p.setFocusable(true);
        p.setContentView(contentView);
        p.setOutsideTouchable(false);//点击外部不能关闭
        p.showAtLocation(contentView, Gravity.CENTER, 0, 0
        );
        p.setAnimationStyle(R.style.popwin_anim);
        // Dims the whole activity window to 60% while the popup shows. The dismiss listener sets
        // it back to full opacity, whichever way the popup closes.
        backgroundAlpha(0.6f);
        p.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        String info = "欢迎使用本产品，我们了解个人信息对每个人的重要性，在使用前请仔细阅读 《隐私政策》 及 《用户协议》 我们会遵循上述政策协议内容收集使用信息，以提供更好的服务。\n\n点击[同意即表示你已阅读并同意上述政策。";
        TextView policyTv = contentView.findViewById(R.id.policyTv);
        SpannableString spannableString = new SpannableString(info);

        // Span offsets are fixed character indexes into info: 35–41 covers the six characters of
        // 《隐私政策》 and 44–50 those of 《用户协议》. Any edit to the text before or inside these titles
        // must move the numbers too.
        spannableString.setSpan(new MyClickableSpan(this, "《隐私政策》"), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new MyClickableSpan(this, "《用户协议》"), 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3E83FD)), 35, 41, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3E83FD)), 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans would be drawn, but taps on them would not reach
        // MyClickableSpan.onClick.
        policyTv.setMovementMethod(LinkMovementMethod.getInstance());
        policyTv.setText(spannableString);


        TextView agreeTv = contentView.findViewById(R.id.agreeTv);
        TextView refuseTv = contentView.findViewById(R.id.disagreeTv);
        // Refusing only closes the popup. The first-open flag is not saved, so the popup appears
        // again on the next launch.
        refuseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.dismiss();
            }
        });

        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                p.dismiss();
                // Saving "1" under FIRST_OPEN sends later launches straight to the SDK and ad path
                // in initView.
                DataKeeper.save(getBaseContext(), Constant.FIRST_OPEN, "1");
                System.out.println("同意协议");
                UMConfigure.init(getApplicationContext(), 1, null);
                initTTSdk();

                dealShowAd();
            }
        });

    }

    /**
     * Clears the ad view, finishes the splash screen and starts MainActivity. The isToMain check
     * lets only the first call start it, because skip, time-over, error, timeout and the delayed
     * handler can each arrive here.
     */
    private void gotoMain() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
        if (isToMain) {
            return;
        }
        isToMain = true;
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        SplashActivity.this.finish();
    }

    /**
     * Sets the alpha on the activity window's layout params, which fades everything behind the
     * popup; 1.0 restores it.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a still-showing popup before the activity goes away keeps the window manager
        // from reporting a leaked window.
        if (p != null && p.isShowing()) {
            p.dismiss();
            p = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported to the analytics SDK in pairs so it can track page
        // sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Must run before showSplash, which gets its ad manager from TTAdSdk.
     */
    private void initTTSdk() {
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(true)
                        .appName(getString(R.string.app_name))
                        .titleBarTheme(1)
                        .allowShowNotify(false)
                        .directDownloadNetworkType(4, 2, 3, 5)
                        .supportMultiProcess(false)
                        .asyncInit(true)
                        .build());
    }

    /**
     * Requests one splash ad sized 1080×1920 and gives the SDK AD_TIME_OUT (3500 ms) to deliver
     * it. An error or a timeout moves straight on to MainActivity.
     */
    private void showSplash() {
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                System.out.println("请求广告失败：" + i + " " + s);
                MobclickAgent.onEvent(SplashActivity.this, "splash", i + "");
                gotoMain();
            }

            @Override
            public void onTimeout() {
                System.out.println("请求广告超时");
                MobclickAgent.onEvent(SplashActivity.this, "splash", "onTimeout");
                gotoMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                System.out.println("请求广告成功");
                if (ttSplashAd == null) {
                    return;
                }

                View view = ttSplashAd.getSplashView();
                //把SplashView 添加到ViewGroup中
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {

                        }

                        @Override
                        public void onAdShow(View view, int i) {

                        }

                        @Override
                        public void onAdSkip() {
                            System.out.println("跳过广告");
                            gotoMain();
                        }

                        @Override
                        public void onAdTimeOver() {
                            System.out.println("播放完成");
                            gotoMain();
                        }
                    });
                } else {
                    gotoMain();
                }
            }
        }, AD_TIME_OUT);
    }

    private static final int AD_TIME_OUT = 3500;

    /**
     * Reads this build's channel name from the manifest metadata, then fetches the flags. A failed
     * request still requests the ad. A reply that cannot be parsed goes to MainActivity, and a
     * parsed reply is checked for the channel key.
     */
    private void dealShowAd() {
        String umeng_channel = MyUtils.getAppMetaData(getApplicationContext(), "UMENG_CHANNEL");
        System.out.println(umeng_channel);
        GetShowAdFlagUtil.getFlag(this, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("ok http", "onFailure: ");
                // OkHttp callbacks do not run on the main thread, so every path that touches views
                // or starts activities is posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSplash();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Log.d("ok http", "onResponse: " + string);
                try {
                    JSONObject jsonObject = new JSONObject(string);

                    // Each getBoolean throws JSONException if its key is missing or not a boolean.
                    // A reply lacking any of these nine keys therefore skips the channel check and
                    // reaches MainActivity through the catch below.
                    final boolean huawei = jsonObject.getBoolean("huawei");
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
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Example: with {"huawei": false} and channel "huawei", open is false
                            // and MainActivity starts after 2000 ms with no ad. With true, the ad
                            // is requested. A channel name absent from the reply also requests the
                            // ad.
                            if (jsonObject.has(umeng_channel)) {
                                boolean open = false;
                                try {
                                    open = jsonObject.getBoolean(umeng_channel);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
//                                开启开屏广告
                                if (open) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showSplash();
                                        }
                                    });
                                } else {
                                    // The Handler is created on the UI thread here, so gotoMain
                                    // runs there after the 2-second pause.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            gotoMain();
                                        }
                                    }, 2000);

                                }
                            } else {
                                showSplash();
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            gotoMain();
                        }
                    });
                }


            }
        });
    }

    /**
     * Clickable span for one policy title. content must equal one of the exact titles checked in
     * onClick, or a tap does nothing.
     */
    class MyClickableSpan extends ClickableSpan {
        private String content;
        private Context context;

        public MyClickableSpan(Context context, String content) {
            this.content = content;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drops the default link underline; the blue colour comes from the separate
            // ForegroundColorSpan.
            ds.setUnderlineText(false);

        }

        @Override
        public void onClick(View widget) {
            // The file names are built from app_name plus a fixed suffix, so changing app_name
            // changes the names AssetsActivity is given.
            String yinsi = context.getString(R.string.app_name) + "隐私政策.txt";
            String yonghu = context.getString(R.string.app_name) + "用户协议.txt";
            if (content.equals("《用户协议》")) {
                AssetsActivity.start(SplashActivity.this, yonghu, "用户协议");
            } else if (content.equals("《隐私政策》")) {
                AssetsActivity.start(SplashActivity.this, yinsi, "隐私政策");
            }
        }
    }
}
