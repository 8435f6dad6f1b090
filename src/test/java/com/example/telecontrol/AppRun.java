package com.example.telecontrol;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.telecontrol.ui.activity.SplashActivity;
import com.example.telecontrol.util.DataKeeper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would: the flag server on this machine (the port of R.string.ad_flag_url)
 * answering with a table set per test, and each screen built from the intent the app started.
 */
public class AppRun extends ExternalResource {
    public static final String ALL_TRUE = "{\"huawei\":true,\"xiaomi\":true,\"oppo\":true,\"vivo\":true,"
            + "\"qq\":true,\"q360\":true,\"wandoujia\":true,\"baidu\":true,\"meizu\":true}";
    public static final String XIAOMI_FALSE = ALL_TRUE.replace("\"xiaomi\":true", "\"xiaomi\":false");

    private MockWebServer server;
    private volatile String table = ALL_TRUE;
    private volatile long delayMillis;

    /** Starts the flag server; a test that wants no server calls stopServer. */
    @Override
    protected void before() throws IOException {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(table).setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS);
            }
        });
        server.start(HttpUrl.get(RuntimeEnvironment.getApplication().getString(R.string.ad_flag_url)).port());
    }

    @Override
    protected void after() {
        stopServer();
        // Lets MainActivity's two-second back window close, so it does not leak into the next test.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
    }

    public void serve(String flagTable) {
        serve(flagTable, 0);
    }

    /** Answers only after delayMillis, as a slow network would: the screen is drawn by then. */
    public void serve(String flagTable, long delayMillis) {
        table = flagTable;
        this.delayMillis = delayMillis;
    }

    public void stopServer() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    public int requests() {
        return server.getRequestCount();
    }

    /** Runs the main looper until the condition holds, while OkHttp's threads do their part. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity that from starts and checks its class. */
    public static Intent started(Activity from, Class<? extends Activity> type) {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Builds the activity that from starts, from the intent the app gave. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The resource an ImageView shows. */
    public static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The host's battery: a sticky ACTION_BATTERY_CHANGED at this level. */
    public static void sendBattery(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
    }

    /** The host's part for the click sound: any data source is a 100 ms clip; each player made is kept. */
    public static void hearSounds(List<MediaPlayer> players) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The text of a screen's title bar: the bar's back button, then its title. */
    public static String title(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.title);
        return ((TextView) bar.getChildAt(1)).getText().toString();
    }

    /** A later launch (consent given before): SplashActivity leads to MainActivity. */
    public ActivityController<MainActivity> launchMain() {
        DataKeeper.save(RuntimeEnvironment.getApplication(), Constant.FIRST_OPEN, "1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(MainActivity.class, started(splash, MainActivity.class)).setup();
    }

    public MainActivity launchToMain() {
        return launchMain().get();
    }
}
