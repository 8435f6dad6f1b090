/*
 * Robolectric tests that drive the app's tabs through their views. They cover BMI input checks and
 * the result page, the flashlight and its CAMERA permission flow, the "mine" switches that change
 * a fan remote's feedback and are kept, feedback form checks, BMI band edges and the mobile number
 * check. Launching and looking up screens goes through the AppRun rule and its static helpers. The
 * private helpers click and then drain the main looper, so posted work has run before each
 * assertion. They read the pie chart by drawing it onto a canvas that records arcs instead of
 * painting them.
 */
package com.example.telecontrol;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

import com.example.telecontrol.ui.activity.AirSearchActivity;
import com.example.telecontrol.ui.activity.CountReasonActivity;
import com.example.telecontrol.ui.activity.FanActivity;
import com.example.telecontrol.ui.activity.FeedbackActivity;
import com.example.telecontrol.ui.activity.MatchActivity;
import com.example.telecontrol.util.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * The Robolectric application, used here for system services and for building intents.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Handed to AppRun.hearSounds and cleared just before the fan's power press, so get(0) is the
     * player that press started.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /**
     * Idling the main looper after the click lets handlers posted by it, such as toasts, activity
     * starts and view updates, run before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does not idle, because setting text posts nothing the tests wait for; the next click idles.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** What the pie draws: "colour sweep" for each arc, read at the moment it is drawn. */
    private static String pie(Activity activity) {
        final StringBuilder arcs = new StringBuilder();
        // The 160x160 bitmap only gives the canvas a size; drawArc is overridden, so nothing is
        // really painted and each arc is logged in drawing order.
        activity.findViewById(R.id.piechartView).draw(new Canvas(Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
                // The alpha byte is masked off and the sweep is rounded to whole degrees, e.g.
                // colour 0xff2981fc with a sweep of 180 gives "2981fc 180 ".
                arcs.append(String.format("%06x %.0f ", paint.getColor() & 0xffffff, sweep));
            }
        });
        // trim drops the trailing space; a chart that draws nothing gives an empty string.
        return arcs.toString().trim();
    }

    /** Taps the flash without CAMERA, then answers the request the way the system would. */
    private static void answerCamera(MainActivity main, boolean grant) {
        // CAMERA must not yet be granted, so the tap makes the activity request it; the assertion
        // fails if the first permission requested is anything else.
        click(main, R.id.flash);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The shadow's permission state is set first, so a permission check made inside the
        // callback agrees with the result passed in.
        if (grant) {
            shadowOf(main).grantPermissions(Manifest.permission.CAMERA);
        } else {
            shadowOf(main).denyPermissions(Manifest.permission.CAMERA);
        }
        // Robolectric does not answer a permission request by itself, so the callback is called by
        // hand; 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant ? 0 : -1});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Vibrator vibrator() {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void bmiChecksTheFields_showsResultAndHalfPie_resetClears() {
        MainActivity main = app.launchToMain();
        click(main, R.id.rb_balance);
        click(main, R.id.startTv);
        assertEquals("身高不能为空", ShadowToast.getTextOfLatestToast());
        type(main, R.id.height_edittext, "175");
        click(main, R.id.startTv);
        assertEquals("体重不能为空", ShadowToast.getTextOfLatestToast());
        type(main, R.id.weight_edittext, "70");
        click(main, R.id.startTv);

        CountReasonActivity result = AppRun.next(main, CountReasonActivity.class);
        assertEquals("BMI结果", AppRun.title(result));
        assertEquals("175cm", AppRun.text(result, R.id.heightTv));
        assertEquals("70kg", AppRun.text(result, R.id.weightTv));
        assertEquals("22.86", AppRun.text(result, R.id.countTv));
        assertEquals("体型正常", AppRun.text(result, R.id.stateTv));
        assertEquals("2981fc 180 d8d8d8 180", pie(result));

        // MainActivity stays alive behind the result screen, so its reset button can still be
        // clicked and its fields read.
        click(main, R.id.resetTv);
        assertEquals("", AppRun.text(main, R.id.height_edittext));
        assertEquals("", AppRun.text(main, R.id.weight_edittext));
    }

    @Test
    public void flashAsksForCamera_grantedLightsAndTapTurnsOff() {
        // The two flash tests expect one minute of light per percent of battery: 75 gives 1 h 15
        // min and 40 gives 0 h 40 min.
        AppRun.sendBattery(75);
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // Registers a camera with id "0", so the torch can be switched and then read back with
        // getTorchMode.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity main = app.launchToMain();
        click(main, R.id.rb_light);
        assertEquals("剩余电量可照明1小时15分钟", AppRun.text(main, R.id.powerTv));

        answerCamera(main, true);
        // With the torch on, the flash shows the "on" icon and lightImageView takes the place of
        // lightIv.
        assertEquals(R.mipmap.iocn_light_on, AppRun.image(main, R.id.flash));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lightImageView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lightIv).getVisibility());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // A second tap, with CAMERA now granted, turns the torch off and brings back the "off"
        // icon and lightIv.
        click(main, R.id.flash);
        assertEquals(R.mipmap.icon_light_off, AppRun.image(main, R.id.flash));
        assertEquals(View.VISIBLE, main.findViewById(R.id.lightIv).getVisibility());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void deniedCameraToastsAndStaysOff_batteryBelow60IsMinutesOnly() {
        AppRun.sendBattery(40);
        MainActivity main = app.launchToMain();
        click(main, R.id.rb_light);
        assertEquals("剩余电量可照明0小时40分钟", AppRun.text(main, R.id.powerTv));

        answerCamera(main, false);
        // A denied request leaves the torch untouched and only shows this toast.
        assertEquals("你拒绝了权限申请，可能无法打开相机扫码哟！", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_light_off, AppRun.image(main, R.id.flash));
    }

    /** Vibration switched off and sound on: a fan's power press no longer vibrates but plays the click. */
    @Test
    public void mineSwitchesChangeTheRemotes_andAreKept() {
        AppRun.hearSounds(players);
        MainActivity main = app.launchToMain();
        click(main, R.id.rb_me);
        // Defaults: vibration on, sound off; both switches are then flipped.
        assertTrue(((Checkable) main.findViewById(R.id.vibratorSwitch)).isChecked());
        assertFalse(((Checkable) main.findViewById(R.id.voiceSwitch)).isChecked());
        click(main, R.id.vibratorSwitch);
        click(main, R.id.voiceSwitch);

        // Route to a fan remote: home tab, fan entry, first hot item in the search list, then the
        // match screen.
        click(main, R.id.rb_sy);
        click(main, R.id.llFan);
        AirSearchActivity search = AppRun.next(main, AirSearchActivity.class);
        ((RecyclerView) search.findViewById(R.id.hotRv)).getChildAt(0).performClick();
        MatchActivity match = AppRun.next(search, MatchActivity.class);
        click(match, R.id.powerIv);
        // On the match screen, powerIv must reveal llControl before yesTv can confirm the match.
        // The idle after the click is not enough for that row to appear, so AppRun.await is used
        // to wait for it.
        AppRun.await(() -> match.findViewById(R.id.llControl).getVisibility() == View.VISIBLE);
        click(match, R.id.yesTv);
        FanActivity fan = AppRun.next(match, FanActivity.class);
        // Drops players created while reaching this screen, so only the power press's sound is
        // checked.
        players.clear();
        click(fan, R.id.llPower);
        assertFalse(shadowOf(vibrator()).isVibrating());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // A fresh MainActivity still shows the flipped switches, so their state is stored and not
        // only held by the first activity.
        MainActivity again = app.launchToMain();
        click(again, R.id.rb_me);
        assertFalse(((Checkable) again.findViewById(R.id.vibratorSwitch)).isChecked());
        assertTrue(((Checkable) again.findViewById(R.id.voiceSwitch)).isChecked());
    }

    @Test
    public void feedbackFromMineTab_checksTextAndNumber_submitCloses() {
        MainActivity main = app.launchToMain();
        click(main, R.id.rb_me);
        click(main, R.id.feedbackTv);
        FeedbackActivity feedback = AppRun.next(main, FeedbackActivity.class);
        assertEquals("意见反馈", AppRun.title(feedback));
        // Each row holds the feedback text, the phone and the expected toast. Empty text is
        // checked first, then an empty phone, then the phone format (12... fails because the
        // second digit must be 3 to 9), and only the last row succeeds.
        String[][] steps = {{"", "", "反馈信息不能为空"}, {"好用", "", "手机号码不能为空"},
                {"好用", "12812345678", "请输入正确的手机号"}, {"好用", "13812345678", "提交成功"}};
        for (String[] step : steps) {
            // The screen must stay open after every failed submit; only the success step finishes
            // it, which is checked after the loop.
            assertFalse(feedback.isFinishing());
            type(feedback, R.id.feedback_edittext, step[0]);
            type(feedback, R.id.phone_edittext, step[1]);
            click(feedback, R.id.submitTv);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(feedback.isFinishing());
    }

    /** Height 100 cm makes the weight the BMI; each band fills one more quarter of the pie. */
    @Test
    public void bmiBandsAtTheirEdges() {
        // With a height of 100 cm, BMI = weight / 1.0², so each weight is the BMI itself. 18.4 is
        // still underweight, 18.41 to 23.99 is normal, from 24 is overweight and from 28 is obese.
        // Only the first arc's colour and sweep are compared.
        String[][] cases = {{"18.4", "体型偏轻", "fcdcba 90"}, {"18.41", "体型正常", "2981fc 180"},
                {"23.99", "体型正常", "2981fc 180"}, {"24", "体型过重", "d9063d 270"},
                {"27.99", "体型过重", "d9063d 270"}, {"28", "体型肥胖", "2981fc 360"}};
        for (String[] c : cases) {
            // Starts the result screen directly, with height and weight as string extras, skipping
            // the main screen's form.
            Intent intent = new Intent(context, CountReasonActivity.class)
                    .putExtra("height", "100").putExtra("weight", c[0]);
            CountReasonActivity result = Robolectric.buildActivity(CountReasonActivity.class, intent).setup().get();
            // The weight is the assertion message, so a failure names the case that failed.
            assertEquals(c[0], c[1], AppRun.text(result, R.id.stateTv));
            assertTrue(c[0], pie(result).startsWith(c[2]));
        }
    }

    @Test
    public void mobileNumberIs1Then3To9ThenNineDigits() {
        // Second digits 3 and 9 bound the accepted range.
        for (String good : new String[]{"13012345678", "19912345678"}) {
            assertTrue(good, StringUtil.isMobile(good));
        }
        // Rejected in turn: second digit 2, first digit 2, ten digits, twelve digits, and a letter
        // in the last place.
        for (String bad : new String[]{"12812345678", "23812345678", "1381234567", "138123456789", "1381234567a"}) {
            assertFalse(bad, StringUtil.isMobile(bad));
        }
    }
}
