/*
 * Drives the app's start-up with Robolectric: the consent popup on first launch, the flag table
 * that chooses between asking for a splash ad and a two-second wait, the main screen's tab
 * fragments, the double-back exit, the return from background and the title-bar back button of the
 * secondary screens. Each test works through the AppRun rule, which serves the flag table, counts
 * requests to it and launches screens. The FIRST_OPEN key in DataKeeper decides whether a launch
 * counts as first or later. Time is moved on the main looper with idle and idleFor, and results
 * that come from other threads are polled with AppRun.await before anything is read.
 */
package com.example.telecontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.telecontrol.ui.activity.AirControlActivity;
import com.example.telecontrol.ui.activity.AirSearchActivity;
import com.example.telecontrol.ui.activity.AssetsActivity;
import com.example.telecontrol.ui.activity.CountReasonActivity;
import com.example.telecontrol.ui.activity.FanActivity;
import com.example.telecontrol.ui.activity.FeedbackActivity;
import com.example.telecontrol.ui.activity.HistroyActivity;
import com.example.telecontrol.ui.activity.MatchActivity;
import com.example.telecontrol.ui.activity.SearchActivity;
import com.example.telecontrol.ui.activity.SplashActivity;
import com.example.telecontrol.ui.activity.TvActivity;
import com.example.telecontrol.ui.fragment.BalanceFragment;
import com.example.telecontrol.ui.fragment.ControlFragment;
import com.example.telecontrol.ui.fragment.MineFragment;
import com.example.telecontrol.util.DataKeeper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Each test gets its own AppRun, and every serve, stopServer, requests, launchMain and
     * launchToMain call below acts on this instance.
     */
    @Rule
    public final AppRun app = new AppRun();

    /**
     * Returns the newest popup the application shadow has recorded, or null when the screen opened
     * none, which the later-launch test asserts.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Returns true as soon as any message under the tag contains the text. Nothing here clears the
     * log, so entries from earlier in the same test also count.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void firstLaunchAsksConsent_refuseStays_agreeReachesMain() {
        // setup() takes the activity through create, start and resume, so with FIRST_OPEN unset
        // the consent popup is already showing when popup() reads it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = popup().getContentView().findViewById(R.id.policyTv);
        Spanned text = (Spanned) policy.getText();
        int color = splash.getResources().getColor(R.color.color_3E83FD);
        for (String link : new String[]{"《隐私政策》", "《用户协议》"}) {
            // Each link text is six characters including its two brackets, so the span range runs
            // from the link's index to six past it, and the first colour span there must carry
            // color_3E83FD.
            ForegroundColorSpan[] spans = text.getSpans(text.toString().indexOf(link), text.toString().indexOf(link) + 6, ForegroundColorSpan.class);
            assertEquals(color, spans[0].getForegroundColor());
        }

        // Refusing closes the popup but leaves the splash open, starts nothing and keeps
        // FIRST_OPEN at Constant.defValue, so the next launch asks again.
        popup().getContentView().findViewById(R.id.disagreeTv).performClick();
        assertFalse(popup().isShowing());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(Constant.defValue, DataKeeper.getStringKey(splash, Constant.FIRST_OPEN));

        // A second splash is built because the first one closed its popup on refusal; with the
        // flag still unset it shows the popup again.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        popup().getContentView().findViewById(R.id.agreeTv).performClick();
        assertFalse(popup().isShowing());
        // Agreeing stores "1" under FIRST_OPEN, and both init log entries must appear before the
        // move to MainActivity.
        assertEquals("1", DataKeeper.getStringKey(splash, Constant.FIRST_OPEN));
        assertTrue(logged("UMConfigure", "init"));
        assertTrue(logged("TTAdSdk", "init"));
        AppRun.next(splash, MainActivity.class);
        // Only one request to the served table is counted in this test, and it comes after the
        // agreement.
        assertEquals(1, app.requests());
    }

    @Test
    public void consentLinksOpenPolicyAndAgreement() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView policy = popup().getContentView().findViewById(R.id.policyTv);
        Spanned text = (Spanned) policy.getText();
        String[][] links = {{"《隐私政策》", "隐私政策"}, {"《用户协议》", "用户协议"}};
        for (String[] link : links) {
            // The span is taken at the link's first character (at to at + 1). Clicking it starts
            // AssetsActivity, whose title is the link text without brackets and whose body begins
            // with the app name followed by that word.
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
    public void laterLaunchFollowsTheFlagTable() {
        // Storing "1" before the launch makes the splash treat it as a later launch, so no popup
        // is built. A null table entry stops the server instead of serving, and that round must go
        // the same way as the all-true one.
        DataKeeper.save(RuntimeEnvironment.getApplication(), Constant.FIRST_OPEN, "1");
        String[] showAd = {AppRun.ALL_TRUE, null};
        for (String table : showAd) {
            if (table == null) {
                app.stopServer();
            } else {
                app.serve(table);
            }
            // The log is cleared before each round, so the first round's loadSplashAd entry cannot
            // satisfy the second round's check.
            ShadowLog.clear();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertNull(popup());
            AppRun.next(splash, MainActivity.class);
            assertTrue(logged("TTAdSdk", "loadSplashAd"));
        }
    }

    @Test
    public void channelFalseWaitsTwoSeconds_invalidOrChannelMissingGoesStraightOn() {
        DataKeeper.save(RuntimeEnvironment.getApplication(), Constant.FIRST_OPEN, "1");
        app.serve(AppRun.XIAOMI_FALSE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The answer is read on OkHttp's thread, then the UI thread schedules gotoMain.
        AppRun.await(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis());
        // The delayed move to MainActivity falls due 2000 ms after it is posted. At 1900 ms
        // nothing has started; the next 100 ms bring the total to 2000 and MainActivity starts,
        // with no splash ad asked for on this path.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(logged("TTAdSdk", "loadSplashAd"));

        // Every one of the nine channels is read first, so a table without this build's channel
        // (xiaomi) fails like one that is not JSON.
        // The answer comes after the first frame, so gotoMain must not touch the views off the UI thread.
        for (String table : new String[]{"not json", AppRun.ALL_TRUE.replace("\"xiaomi\":true,", "")}) {
            // Both a table that is not JSON and one that lacks the channel go on to MainActivity
            // after this short idle, and neither asks for a splash ad.
            app.serve(table, 300);
            splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            AppRun.next(splash, MainActivity.class);
            assertFalse(logged("TTAdSdk", "loadSplashAd"));
        }
    }

    @Test
    public void eachRadioShowsItsTabAlone_flag2SelectsTheFlashlight() {
        AppRun.sendBattery(75);
        ActivityController<MainActivity> controller = app.launchMain();
        MainActivity main = controller.get();
        FragmentManager fm = main.getSupportFragmentManager();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_sy)).isChecked());
        assertTrue(fm.findFragmentByTag("mControl").isVisible());
        // Radio ids are written as names and resolved with getIdentifier. After each click and a
        // looper idle, each fragment must be visible exactly when its tag matches the tab, so a
        // tab left showing under another one fails. The list ends on rb_sy, back on the first tab.
        String[][] tabs = {{"rb_balance", "mBalance"}, {"rb_light", "mLight"}, {"rb_me", "mMine"}, {"rb_sy", "mControl"}};
        for (String[] tab : tabs) {
            main.findViewById(main.getResources().getIdentifier(tab[0], "id", main.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : fm.getFragments()) {
                assertEquals(tab[1] + " shown alone", tab[1].equals(fragment.getTag()), fragment.isVisible());
            }
        }
        // newIntent hands an intent with flag 2 to the running MainActivity, which must switch to
        // rb_light and show mLight.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("flag", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_light)).isChecked());
        assertTrue(fm.findFragmentByTag("mLight").isVisible());
    }

    @Test
    public void recreatedOnTheBmiTabEachTabStillShowsAlone() {
        AppRun.sendBattery(75);
        ActivityController<MainActivity> controller = app.launchMain();
        // The balance tab is chosen before recreate, so the restored activity starts on it. The
        // first step's id 0 means no click and only checks the restored state.
        controller.get().findViewById(R.id.rb_balance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        Object[][] steps = {{0, BalanceFragment.class}, {R.id.rb_me, MineFragment.class}, {R.id.rb_sy, ControlFragment.class}};
        for (Object[] step : steps) {
            MainActivity main = controller.get();
            if ((int) step[0] != 0) {
                main.findViewById((int) step[0]).performClick();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // HashSet.add returns false for a repeat, so a fragment class restored and added a
            // second time fails here. Only the step's class may be visible.
            Set<Class<?>> seen = new HashSet<>();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                assertTrue(fragment.getClass().getSimpleName() + " once", seen.add(fragment.getClass()));
                assertEquals(fragment.getClass().getSimpleName() + " shown", step[1] == fragment.getClass(), fragment.isVisible());
            }
        }
    }

    @Test
    public void backOnceWarns_backTwiceWithinTwoSecondsFinishesEveryActivity() {
        MainActivity main = app.launchToMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the toast and leaves MainActivity running.
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Idling 1900 ms keeps the second press inside the two-second window. The next test shows
        // that window closed at 2000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(1900, TimeUnit.MILLISECONDS);
        // The host stops System.exit, so the run goes on to look at the screens.
        SecurityManager host = new SecurityManager() {
            // This override lets every other permission check pass, so installing the manager and
            // running the test can go on; only the exit check throws.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        // With this manager in place, the System.exit that the second back press reaches throws
        // SecurityException out of dispatchKeyEvent. Reaching fail() means exit was never asked
        // for.
        System.setSecurityManager(host);
        try {
            main.dispatchKeyEvent(back);
            fail("System.exit was not asked for");
        } catch (SecurityException expected) {
            // The finish must already have happened by the time exit is asked for. The finally
            // block removes the manager even when this assert fails.
            assertTrue(main.isFinishing());
        } finally {
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aBackAfterTwoSecondsOnlyWarnsAgain() {
        MainActivity main = app.launchToMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // Idling exactly 2000 ms puts the second press at the window's edge, where it no longer
        // counts as a second press. ShadowToast.reset clears the first toast, so the assert sees a
        // newly shown one.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void backFromTheBackgroundChecksTheFlags() {
        ActivityController<MainActivity> controller = app.launchMain();
        MainActivity main = controller.get();
        // Pause, stop, restart and resume stand for a return from the background. Here the splash
        // is started again and MainActivity then finishes, which is polled because it follows a
        // request.
        controller.pause().stop().restart().resume();
        assertEquals(SplashActivity.class.getName(), AppRun.started(main, SplashActivity.class).getComponent().getClassName());
        AppRun.await(main::isFinishing);

        // With the channel-false table, and with the table missing this build's channel, the
        // return must neither start the splash nor finish MainActivity.
        for (String table : new String[]{AppRun.XIAOMI_FALSE, AppRun.ALL_TRUE.replace("\"xiaomi\":true,", "")}) {
            controller = app.launchMain();
            main = controller.get();
            app.serve(table);
            // The count is read after serve, so the await waits for the request that this return
            // makes. The real 300 ms sleep lets the answer be handled on its own thread before the
            // looper is idled, so a late start would still be seen.
            int before = app.requests();
            controller.pause().stop().restart().resume();
            AppRun.await(() -> app.requests() > before);
            sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertFalse(main.isFinishing());
            // The all-true table is put back before the next round's launchMain, so that launch
            // does not run under the table just tested.
            app.serve(AppRun.ALL_TRUE);
        }
    }

    /**
     * Sleeps in real time, not looper time, because the answer arrives on another thread. An
     * interrupt fails the test with an AssertionError rather than being ignored.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void eachTitleBarBackClosesItsScreen() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Each screen is built straight from its intent and extras, skipping the flows that would
        // normally open it. The data list passed to SearchActivity is empty.
        Intent[] screens = {
                new Intent(context, AssetsActivity.class).putExtra("agreement", "telecontrol用户协议.txt").putExtra("type", "用户协议"),
                new Intent(context, AirSearchActivity.class).putExtra("type", 0),
                new Intent(context, SearchActivity.class).putExtra("data", new ArrayList<>()).putExtra("type", 0),
                new Intent(context, MatchActivity.class).putExtra("name", "格力").putExtra("type", 0),
                new Intent(context, HistroyActivity.class),
                new Intent(context, AirControlActivity.class).putExtra("name", "格力空调"),
                new Intent(context, FanActivity.class).putExtra("name", "美的风扇"),
                new Intent(context, TvActivity.class).putExtra("name", "海信电视"),
                new Intent(context, CountReasonActivity.class).putExtra("height", "175").putExtra("weight", "70"),
                new Intent(context, FeedbackActivity.class)};
        for (Intent screen : screens) {
            // The class is taken from the intent's component name, so one loop can build every
            // type. The first child of the R.id.title bar is clicked as the back control, and the
            // short class name labels any failing assert.
            Class<? extends Activity> type = Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, screen).setup().get();
            ViewGroup bar = activity.findViewById(R.id.title);
            bar.getChildAt(0).performClick();
            assertTrue(screen.getComponent().getShortClassName(), activity.isFinishing());
        }
    }
}
