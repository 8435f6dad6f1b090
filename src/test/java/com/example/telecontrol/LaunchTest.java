package com.example.telecontrol;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.telecontrol.ui.activity.AssetsActivity;
import com.example.telecontrol.ui.activity.SplashActivity;
import com.example.telecontrol.util.DataKeeper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final AppRun app = new AppRun();

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void job1_firstLaunchAsksConsent_refuseStays_agreeReachesMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = popup().getContentView().findViewById(R.id.policyTv);
        Spanned text = (Spanned) policy.getText();
        int color = splash.getResources().getColor(R.color.color_3E83FD);
        for (String link : new String[]{"《隐私政策》", "《用户协议》"}) {
            ForegroundColorSpan[] spans = text.getSpans(text.toString().indexOf(link), text.toString().indexOf(link) + 6, ForegroundColorSpan.class);
            assertEquals(color, spans[0].getForegroundColor());
        }

        popup().getContentView().findViewById(R.id.disagreeTv).performClick();
        assertFalse(popup().isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(Constant.defValue, DataKeeper.getStringKey(splash, Constant.FIRST_OPEN));

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        popup().getContentView().findViewById(R.id.agreeTv).performClick();
        assertFalse(popup().isShowing());
        assertEquals("1", DataKeeper.getStringKey(splash, Constant.FIRST_OPEN));
        assertTrue(logged("UMConfigure", "init"));
        assertTrue(logged("TTAdSdk", "init"));
        AppRun.next(splash, MainActivity.class);
        assertEquals(1, app.requests());
    }

    @Test
    public void job2_consentLinksOpenPolicyAndAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = popup().getContentView().findViewById(R.id.policyTv);
        Spanned text = (Spanned) policy.getText();
        String[][] links = {{"《隐私政策》", "隐私政策"}, {"《用户协议》", "用户协议"}};
        for (String[] link : links) {
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(policy);
            AssetsActivity assets = AppRun.next(splash, AssetsActivity.class);
            assertEquals(link[1], AppRun.title(assets));
            assertTrue(((TextView) assets.findViewById(R.id.assetsTv)).getText().toString()
                    .startsWith(splash.getString(R.string.app_name) + link[1]));
        }
    }

    /** A later launch: no popup; channel true or no server: a splash ad is asked for, none comes. */
    @Test
    public void job3_laterLaunchFollowsTheFlagTable() {
        DataKeeper.save(RuntimeEnvironment.getApplication(), Constant.FIRST_OPEN, "1");
        String[] showAd = {AppRun.ALL_TRUE, null};
        for (String table : showAd) {
            if (table == null) {
                app.stopServer();
            } else {
                app.serve(table);
            }
            ShadowLog.clear();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertNull(popup());
            AppRun.next(splash, MainActivity.class);
            assertTrue(logged("TTAdSdk", "loadSplashAd"));
        }
    }

    @Test
    public void job3_channelFalseWaitsTwoSeconds_invalidOrChannelMissingGoesStraightOn() {
        DataKeeper.save(RuntimeEnvironment.getApplication(), Constant.FIRST_OPEN, "1");
        app.serve(AppRun.XIAOMI_FALSE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The answer is read on OkHttp's thread, then the UI thread schedules gotoMain.
        AppRun.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logged("TTAdSdk", "loadSplashAd"));

        // Every one of the nine channels is read first, so a table without this build's channel
        // (xiaomi) fails like one that is not JSON.
        for (String table : new String[]{"not json", AppRun.ALL_TRUE.replace("\"xiaomi\":true,", "")}) {
            app.serve(table);
            AppRun.next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
            assertFalse(logged("TTAdSdk", "loadSplashAd"));
        }
    }

}
