/*
 * Exercises the remote-control flow with Robolectric: the main screen's three tiles open a brand
 * pick per device type, brand rows and search results open the match screen, and its yes button
 * saves a history entry and opens the air-conditioner, fan or TV remote. Helpers turn screen state
 * into short strings (rows with headers, lit tiles, readouts), so each assert compares one value.
 * Click feedback is read as "v" for a running 150 ms vibration and "s" for exactly one newly
 * started player in the list passed to AppRun.hearSounds. Ad requests are counted from TTAdSdk log
 * lines, and answers that come after a click are polled before the screen is read.
 */
package com.example.telecontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.telecontrol.entity.BrandListBean;
import com.example.telecontrol.entity.HistroyBean;
import com.example.telecontrol.ui.activity.AirControlActivity;
import com.example.telecontrol.ui.activity.AirSearchActivity;
import com.example.telecontrol.ui.activity.FanActivity;
import com.example.telecontrol.ui.activity.HistroyActivity;
import com.example.telecontrol.ui.activity.MatchActivity;
import com.example.telecontrol.ui.activity.SearchActivity;
import com.example.telecontrol.ui.activity.TvActivity;
import com.example.telecontrol.ui.adapter.BrandAdapter;
import com.example.telecontrol.util.GreenDaoManager;
import com.example.telecontrol.util.SharedPreferencesHelper;
import com.google.gson.Gson;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemotesTest {
    @Rule
    public final AppRun app = new AppRun();

    /**
     * AppRun.hearSounds fills this list; feedback and held read it as the players created so far,
     * newest last.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void media() {
        // Runs before each test, so each test starts with its own empty list.
        AppRun.hearSounds(players);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(Activity a, int list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers ask only for rows on screen.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows a list shows, as "header name" (header left out where hidden), joined by commas. */
    private static String shown(Activity a, int list) {
        // Walks only the laid-out children, in view order. The header text is added only when
        // firstTv exists and is visible, so a row headed "H " followed by one without a header
        // gives "H name,name".
        RecyclerView rv = a.findViewById(list);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View first = rv.getChildAt(i).findViewById(R.id.firstTv);
            b.append(i > 0 ? "," : "").append(first != null && first.getVisibility() == View.VISIBLE
                    ? text(rv.getChildAt(i), R.id.firstTv) : "").append(text(rv.getChildAt(i), R.id.nameTv));
        }
        return b.toString();
    }

    private static int color(Activity a, int id) {
        // getCurrentTextColor gives the colour applied now, which the tile and key checks compare
        // with white, black and the c3 and c9 resources.
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    /** Clicks once the last pulse has ended: "v" if it vibrated 150 ms, "s" if a click sound started. */
    private String press(Activity a, int id) {
        // The 150 ms idle comes first, so a vibration from the previous press has ended before
        // this click is judged. The player count is taken before the click, so only a player
        // started by it counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        int sounds = players.size();
        a.findViewById(id).performClick();
        idle();
        return feedback(sounds);
    }

    private String feedback(int soundsBefore) {
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration must still be running and be exactly 150 ms long. A sound needs exactly
        // one new player in STARTED state, so two new players or one that has not started gives no
        // "s". The result is "vs", "v", "s" or "".
        boolean vibrated = shadowOf(vibrator).isVibrating() && shadowOf(vibrator).getMilliseconds() == 150;
        boolean sound = players.size() == soundsBefore + 1
                && shadowOf(players.get(soundsBefore)).getState() == ShadowMediaPlayer.State.STARTED;
        return (vibrated ? "v" : "") + (sound ? "s" : "");
    }

    private static AirSearchActivity pick(MainActivity main, int tile) {
        main.findViewById(tile).performClick();
        // Clicks the tile and returns the AirSearchActivity that the main screen started.
        return AppRun.next(main, AirSearchActivity.class);
    }

    /** Taps power on the match screen and waits for the answer row after the ad check. */
    private String tryModel(final MatchActivity match) {
        // Unlike press, nothing is idled before the click, and the result is read only once
        // llControl shows. The count taken first limits the sound check to this tap.
        int sounds = players.size();
        match.findViewById(R.id.powerIv).performClick();
        AppRun.await(() -> match.findViewById(R.id.llControl).getVisibility() == View.VISIBLE);
        return feedback(sounds);
    }

    /** Remote tab tile, first hot brand (格力), power on the first model, 是. */
    private <T extends Activity> T remote(MainActivity main, int tile, Class<T> type) {
        // The tile sets the device type, so the remote's title joins the first hot brand with that
        // type's word, as the air, fan and tv tests check.
        AirSearchActivity pick = pick(main, tile);
        row(pick, R.id.hotRv, 0).performClick();
        MatchActivity match = AppRun.next(pick, MatchActivity.class);
        tryModel(match);
        match.findViewById(R.id.yesTv).performClick();
        return AppRun.next(match, type);
    }

    private static int loggedAds() {
        // Counts log lines that start with loadInteractionAd. The log is not cleared in these
        // tests, so the count is a running total across a test's steps.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TTAdSdk")) {
            n += item.msg.startsWith("loadInteractionAd") ? 1 : 0;
        }
        return n;
    }

    /** Flag true: an ad is asked for ("no ad") first; flag false: none; no server: as true. */
    @Test
    public void remoteTabOpensBrandPickPerType_andHistory_afterTheAdCheck() {
        MainActivity main = app.launchToMain();
        int[] tiles = {R.id.llAir, R.id.llFan, R.id.llTv};
        String[] tables = {AppRun.ALL_TRUE, AppRun.XIAOMI_FALSE, null};
        // Running totals: the all-true round adds one request, the channel-false round adds none
        // so the total stays 1, and with the server stopped one is asked for again, giving 2. The
        // history button then brings it to 3.
        int[] ads = {1, 1, 2};
        for (int type = 0; type < 3; type++) {
            if (tables[type] == null) {
                app.stopServer();
            } else {
                app.serve(tables[type]);
            }
            // The pick screen receives the tile's index as its type: 0 air, 1 fan, 2 TV, the order
            // of tiles.
            assertEquals(type, pick(main, tiles[type]).getIntent().getIntExtra("type", -1));
            assertEquals(ads[type], loggedAds());
        }
        main.findViewById(R.id.histroyTv).performClick();
        AppRun.next(main, HistroyActivity.class);
        assertEquals(3, loggedAds());
    }

    @Test
    public void brandPickShowsHotGridAndSortedListWithHeaders_tapsOpenMatch() {
        MainActivity main = app.launchToMain();
        int[] tiles = {R.id.llAir, R.id.llFan, R.id.llTv};
        String[] titles = {"选择空调品牌", "选择风扇品牌", "选择电视品牌"};
        // These are the expected brand-list child counts per type, 35, 30 and 28 rows, while the
        // six hot names are the same for every type.
        int[] brands = {35, 30, 28};
        for (int type = 0; type < 3; type++) {
            AirSearchActivity pick = pick(main, tiles[type]);
            assertEquals(titles[type], AppRun.title(pick));
            assertEquals("格力,美的,海尔,志高,科龙,海信", shown(pick, R.id.hotRv));
            assertEquals(brands[type], ((RecyclerView) pick.findViewById(R.id.brandRv)).getChildCount());

            // The tap on the third hot row must add exactly one request and pass that row's name
            // and the pick's type on to MatchActivity.
            int requests = app.requests();
            row(pick, R.id.hotRv, 2).performClick();
            MatchActivity match = AppRun.next(pick, MatchActivity.class);
            assertEquals(requests + 1, app.requests());
            assertEquals("海尔", match.getIntent().getStringExtra("name"));
            assertEquals(type, match.getIntent().getIntExtra("type", -1));
        }
        AirSearchActivity air = pick(main, R.id.llAir);
        assertEquals("LG,TCL,奥克斯,澳柯玛,创维,春兰,大金,东芝,富士通,格兰仕,格力,海尔,海信,华凌,惠而浦,开利,"
                + "康佳,科龙,美博,美的,日立,容声,三菱电机,三星,松下,统帅,夏普,小米,新飞,新科,扬子,伊莱克斯,约克,月兔,志高",
                shown(air, R.id.brandRv).replaceAll("(^|,)[A-Z] ", "$1"));
        // The replaceAll above strips every "X " header at the start or after a comma, so "L LG,T
        // TCL" compares as "LG,TCL". A header sits only on the first name of each letter, so the
        // second A name and the second C name carry none, and the two Latin names come before the
        // A group.
        assertTrue(shown(air, R.id.brandRv).startsWith("L LG,T TCL,A 奥克斯,澳柯玛,C 创维,春兰,D 大金,"));
        assertTrue(shown(air, R.id.brandRv).contains(",G 格兰仕,格力,H 海尔,海信,华凌,惠而浦,K 开利,"));
        // Index 6 counts the two Latin names, the two A names and the two C names, then lands on
        // the first D name, which the match screen must receive with type 0.
        row(air, R.id.brandRv, 6).performClick();
        MatchActivity match = AppRun.next(air, MatchActivity.class);
        assertEquals("大金", match.getIntent().getStringExtra("name"));
        assertEquals(0, match.getIntent().getIntExtra("type", -1));
    }

    private static SearchActivity search(MainActivity main) {
        // Search is opened from the air pick, so its title and the type it passes on are the air
        // ones.
        AirSearchActivity pick = pick(main, R.id.llAir);
        pick.findViewById(R.id.searchTv).performClick();
        return AppRun.next(pick, SearchActivity.class);
    }

    private static void type(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_edittext)).setText(text);
        // Idling lets the work posted by the edit run before the list is read.
        idle();
    }

    /** One brand, then another: the rows follow the text, and a tap opens the brand it shows. */
    @Test
    public void searchShowsExactlyTheMatchesAfterEveryEdit() {
        SearchActivity search = search(app.launchToMain());
        assertEquals("选择空调品牌", AppRun.title(search));
        // Before any text is typed, neither the list nor the empty view is shown.
        assertEquals(View.GONE, search.findViewById(R.id.brandRv).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.llEmpty).getVisibility());
        type(search, "海");
        // One character matches two names under a single H header. The next edit replaces the
        // text, and only its own match may remain, with nothing left over from the earlier one.
        assertEquals("H 海尔,海信", shown(search, R.id.brandRv));
        type(search, "康佳");
        assertEquals("K 康佳", shown(search, R.id.brandRv));
        row(search, R.id.brandRv, 0).performClick();
        MatchActivity match = AppRun.next(search, MatchActivity.class);
        assertEquals("康佳", match.getIntent().getStringExtra("name"));
        assertEquals(0, match.getIntent().getIntExtra("type", -1));
        // A name found in no row hides the list and shows llEmpty.
        type(search, "索尼");
        assertEquals(View.GONE, search.findViewById(R.id.brandRv).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.llEmpty).getVisibility());
    }

    @Test
    public void matchTriesModels_yesSavesHistoryAndOpensTheRemote() {
        AirSearchActivity pick = pick(app.launchToMain(), R.id.llTv);
        // Row 5 is the sixth hot brand; with the TV tile, the title joins it with the TV word.
        row(pick, R.id.hotRv, 5).performClick();
        MatchActivity match = AppRun.next(pick, MatchActivity.class);
        assertEquals("海信电视", AppRun.title(match));
        // The counter shows the model being tried over the total, 1/43 here. Tapping no hides the
        // answer row and moves the counter to 2/43.
        assertEquals("正在尝试遥控器型号1/43", AppRun.text(match, R.id.testTv));
        assertEquals(View.GONE, match.findViewById(R.id.llControl).getVisibility());
        // With the default settings, a try vibrates and plays no sound.
        assertEquals("v", tryModel(match));
        assertEquals(View.VISIBLE, match.findViewById(R.id.llControl).getVisibility());
        assertEquals("否是", AppRun.text(match, R.id.noTv) + AppRun.text(match, R.id.yesTv));
        match.findViewById(R.id.noTv).performClick();
        idle();
        assertEquals(View.GONE, match.findViewById(R.id.llControl).getVisibility());
        assertEquals("正在尝试遥控器型号2/43", AppRun.text(match, R.id.testTv));

        tryModel(match);
        match.findViewById(R.id.yesTv).performClick();
        TvActivity tv = AppRun.next(match, TvActivity.class);
        assertTrue(match.isFinishing());
        assertEquals("海信电视", AppRun.title(tv));
        // Exactly one entry is saved; its type 2 is the TV index from the tile order.
        List<HistroyBean> saved = new GreenDaoManager(match).queryHistroys();
        assertEquals(1, saved.size());
        assertEquals("海信电视", saved.get(0).getName());
        assertEquals(2, saved.get(0).getType());
    }

    /** Entries saved earlier (input made here) are read back in order, each with its type's icon. */
    @Test
    public void historyListsSavedRemotes_emptyShowsEmptyView_tapOpensRemote() {
        MainActivity main = app.launchToMain();
        main.findViewById(R.id.histroyTv).performClick();
        HistroyActivity empty = AppRun.next(main, HistroyActivity.class);
        // On the first visit no entries exist, so llEmpty shows and the list is hidden.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.histroyRv).getVisibility());

        String[] names = {"格力空调", "美的风扇", "小米电视"};
        int[] icons = {R.mipmap.icon_histroy_air, R.mipmap.icon_histroy_fan, R.mipmap.icon_hostroy_tv};
        Class<?>[] remotes = {AirControlActivity.class, FanActivity.class, TvActivity.class};
        // The entries are written through GreenDaoManager with types 0, 1 and 2, and the screen is
        // opened again so that it reads them.
        for (int type = 0; type < 3; type++) {
            HistroyBean bean = new HistroyBean();
            bean.setName(names[type]);
            bean.setType(type);
            new GreenDaoManager(main).insertHistoryBean(bean);
        }
        main.findViewById(R.id.histroyTv).performClick();
        HistroyActivity history = AppRun.next(main, HistroyActivity.class);
        assertEquals(View.GONE, history.findViewById(R.id.llEmpty).getVisibility());
        for (int i = 0; i < 3; i++) {
            View row = row(history, R.id.histroyRv, i);
            assertEquals(names[i], text(row, R.id.histroyTv));
            // The icon is checked by the resource the drawable was created from, one per type.
            // Tapping the row opens the remote class for its type, with the saved name as the
            // title.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.histroyIv)).getDrawable()).getCreatedFromResId());
            row.performClick();
            Activity remote = AppRun.next(history, remotes[i].asSubclass(Activity.class));
            assertEquals(names[i], AppRun.title(remote));
        }
    }

    /**
     * This order fixes the indexes lit reports: 0 auto, 1 cold, 2 hot, 3 direction, 4 wet, 5
     * speed.
     */
    private static final int[] AIR_TILES = {R.id.autoView, R.id.coldView, R.id.hotView, R.id.directionView, R.id.wetView, R.id.speedView};

    /** Which air tiles are highlighted (white text), as indexes into AIR_TILES; "grey" when all are off. */
    private static String lit(Activity air) {
        // A tile counts as lit when its text is white. "grey" requires all six in c9; any other
        // mix gives the string of lit indexes, which can be empty.
        String s = "";
        int grey = 0;
        for (int i = 0; i < AIR_TILES.length; i++) {
            s += color(air, AIR_TILES[i]) == Color.WHITE ? i : "";
            grey += color(air, AIR_TILES[i]) == air.getResources().getColor(R.color.c9) ? 1 : 0;
        }
        return grey == AIR_TILES.length ? "grey" : s;
    }

    private static String readout(Activity air) {
        // Joins the temperature, mode, speed and direction texts with spaces, so one assert covers
        // all four.
        return AppRun.text(air, R.id.temperatureTv) + " " + AppRun.text(air, R.id.modeTv) + " " + AppRun.text(air, R.id.speedTv) + " " + AppRun.text(air, R.id.directionTv);
    }

    @Test
    public void airConditioner() {
        AirControlActivity air = remote(app.launchToMain(), R.id.llAir, AirControlActivity.class);
        assertEquals("格力空调", AppRun.title(air));
        // Before power on, every tile is grey and the readout shows placeholders.
        assertEquals("grey", lit(air));
        assertEquals("--°c 模式 风速：-- 风向：--", readout(air));
        assertEquals("v", press(air, R.id.llPower));
        // Power on gives 26 degrees, auto mode, low speed and up-down direction, with only the
        // auto tile, index 0, lit.
        assertEquals("26°c 自动 风速：低 风向：上下", readout(air));
        assertEquals("0", lit(air));

        int[] modes = {R.id.llCold, R.id.llHot, R.id.llWet, R.id.llAuto};
        String[] names = {"制冷", "制热", "除湿", "自动"};
        // Each mode lights its own AIR_TILES index; for example, wet lights 4. The list ends on
        // auto, back to the power-on state.
        String[] tiles = {"1", "2", "4", "0"};
        for (int i = 0; i < modes.length; i++) {
            assertEquals("v", press(air, modes[i]));
            assertEquals(names[i], AppRun.text(air, R.id.modeTv));
            assertEquals(tiles[i], lit(air));
        }
        // Temperature: starts at the top bound, then down to the bottom one; presses at a bound change nothing.
        assertEquals("v", press(air, R.id.llAdd));
        // The add press at 26 leaves 26. Ten cuts reach 16 and the eleventh leaves it there, so
        // the final add gives 17.
        assertEquals("26°c", AppRun.text(air, R.id.temperatureTv));
        for (int i = 0; i < 11; i++) {
            press(air, R.id.llCut);
        }
        assertEquals("16°c", AppRun.text(air, R.id.temperatureTv));
        press(air, R.id.llAdd);
        assertEquals("17°c", AppRun.text(air, R.id.temperatureTv));

        // Speed steps from the power-on low to mid, high, low and mid again. Meanwhile the mode
        // text shows 风速 and only tile 5 is lit.
        for (String speed : new String[]{"风速中", "风速高", "风速低", "风速中"}) {
            assertEquals("v", press(air, R.id.llSpeed));
            assertEquals(speed + " 风速 5", AppRun.text(air, R.id.speedTv) + " " + AppRun.text(air, R.id.modeTv) + " " + lit(air));
        }
        // Direction alternates between left-right and up-down, starting from up-down, with only
        // tile 3 lit and 风向 in the mode text.
        for (String direction : new String[]{"风向：左右", "风向：上下", "风向：左右"}) {
            assertEquals("v", press(air, R.id.llDirection));
            assertEquals(direction + " 风向 3", AppRun.text(air, R.id.directionTv) + " " + AppRun.text(air, R.id.modeTv) + " " + lit(air));
        }

        assertEquals("v", press(air, R.id.llPower));
        assertEquals("grey", lit(air));
        // Once the unit is off, these presses give no feedback and change nothing, so the readout
        // is back to its placeholders.
        for (int id : new int[]{R.id.llAdd, R.id.llCut, R.id.llCold, R.id.llSpeed, R.id.llDirection, R.id.llWet}) {
            assertEquals("", press(air, id));
        }
        assertEquals("--°c 模式 风速：-- 风向：--", readout(air));
        assertEquals("grey", lit(air));
    }

    @Test
    public void fan() {
        FanActivity fan = remote(app.launchToMain(), R.id.llFan, FanActivity.class);
        assertEquals("格力风扇", AppRun.title(fan));
        // grey is the c9 colour. When off, the fan shows the plain speed text, a grey speed tile
        // and icon_mi_fan_top.
        int grey = fan.getResources().getColor(R.color.c9);
        assertEquals("风速 " + grey + " " + R.mipmap.icon_mi_fan_top,
                AppRun.text(fan, R.id.speedTv) + " " + color(fan, R.id.speedView) + " " + AppRun.image(fan, R.id.fanIv));
        assertEquals("v", press(fan, R.id.llPower));
        // Power on shows the low-speed text, a white speed tile and icon_fan_on.
        assertEquals("风速:低 " + Color.WHITE + " " + R.mipmap.icon_fan_on,
                AppRun.text(fan, R.id.speedTv) + " " + color(fan, R.id.speedView) + " " + AppRun.image(fan, R.id.fanIv));
        for (String speed : new String[]{"风速中", "风速高", "风速低", "风速中"}) {
            assertEquals("v", press(fan, R.id.llSpeed));
            assertEquals(speed, AppRun.text(fan, R.id.speedTv));
        }
        // Turn lights its own tile white, turns the speed tile black and replaces the speed text
        // with 摇头.
        assertEquals("v", press(fan, R.id.llTurn));
        assertEquals("摇头 " + Color.WHITE + " " + Color.BLACK,
                AppRun.text(fan, R.id.speedTv) + " " + color(fan, R.id.turnView) + " " + color(fan, R.id.speedView));
        assertEquals("v", press(fan, R.id.llPower));
        // Power off greys both tiles. Turn and speed presses then give no feedback, and the text
        // stays plain.
        assertEquals("风速 " + grey + " " + grey, AppRun.text(fan, R.id.speedTv) + " " + color(fan, R.id.turnView) + " " + color(fan, R.id.speedView));
        assertEquals("", press(fan, R.id.llTurn) + press(fan, R.id.llSpeed));
        assertEquals("风速", AppRun.text(fan, R.id.speedTv));
    }

    private static String tvLook(TvActivity tv) {
        int c3 = tv.getResources().getColor(R.color.c3);
        int c9 = tv.getResources().getColor(R.color.c9);
        String keys = "";
        for (int id : new int[]{R.id.homeView, R.id.menuView, R.id.backView}) {
            // Home, menu and back each give "3" for c3, "9" for c9 or "?" for any other colour.
            // "mi " and "top " record which of llMi and llTop is visible.
            keys += color(tv, id) == c3 ? "3" : color(tv, id) == c9 ? "9" : "?";
        }
        return (tv.findViewById(R.id.llMi).getVisibility() == View.VISIBLE ? "mi " : "")
                + (tv.findViewById(R.id.llTop).getVisibility() == View.VISIBLE ? "top " : "") + keys;
    }

    @Test
    public void tv() {
        TvActivity tv = remote(app.launchToMain(), R.id.llTv, TvActivity.class);
        assertEquals("格力电视", AppRun.title(tv));
        // Off shows llMi with c9 keys. Power on swaps to llTop with c3 keys, and a second press
        // returns to the off look.
        assertEquals("mi 999", tvLook(tv));
        assertEquals("v", press(tv, R.id.llPower));
        assertEquals("top 333", tvLook(tv));
        assertEquals("v", press(tv, R.id.llPower));
        assertEquals("mi 999", tvLook(tv));
    }

    /**
     * Sound on and vibration off: every screen's feedback clicks and does not vibrate. The defaults
     * (vibration on, sound off) are the "v" the other tests get.
     */
    @Test
    public void feedbackFollowsTheVibratorAndVoiceSettings() {
        // Both settings are written before launchToMain, so every screen opened afterwards reads
        // them.
        SharedPreferencesHelper.get().setPreference("voice", true);
        SharedPreferencesHelper.get().setPreference("vibrator", false);
        MainActivity main = app.launchToMain();
        AirSearchActivity pick = pick(main, R.id.llAir);
        row(pick, R.id.hotRv, 0).performClick();
        MatchActivity match = AppRun.next(pick, MatchActivity.class);
        // Both tries on the first match screen, before and after "no", must play a sound and not
        // vibrate.
        assertEquals("s", tryModel(match));
        match.findViewById(R.id.noTv).performClick();
        idle();
        assertEquals("s", tryModel(match));
        // Each remote() call opens one more match screen, so air, fan and TV each add a match
        // screen to the first one.
        AirControlActivity air = remote(main, R.id.llAir, AirControlActivity.class);
        for (int id : new int[]{R.id.llPower, R.id.llAuto, R.id.llCold, R.id.llHot, R.id.llDirection, R.id.llWet, R.id.llSpeed, R.id.llAdd, R.id.llCut}) {
            assertEquals("s", press(air, id));
        }
        FanActivity fan = remote(main, R.id.llFan, FanActivity.class);
        assertEquals("sss", press(fan, R.id.llPower) + press(fan, R.id.llSpeed) + press(fan, R.id.llTurn));
        TvActivity tv = remote(main, R.id.llTv, TvActivity.class);
        assertEquals("ss", press(tv, R.id.llPower) + press(tv, R.id.llPower));
        // Each click releases the player before it: one still holds its clip on each screen (four
        // match screens, air, fan, tv), until closing the screen releases it.
        assertEquals(7, held());
        // The screens destroyed are the first match screen and the three remotes. The three match
        // screens opened inside remote() are left, so 7 − 4 = 3 players remain held.
        for (Activity screen : new Activity[]{match, air, fan, tv}) {
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        }
        assertEquals(3, held());
    }

    private int held() {
        // A player counts as held until its shadow reports END.
        return (int) players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END).count();
    }

    /** Headers take the upper-case pinyin or Latin initial, once per letter, whatever the script. */
    @Test
    public void rules_firstLetterHeaders() {
        // The names reach BrandAdapter in this order. Each position is bound into a fresh holder,
        // so a header left over from an earlier bind cannot show. The lowercase Latin name and the
        // Chinese name after it share one upper-case T header, and the next pair share L.
        BrandListBean brands = new Gson().fromJson("{\"brandList\":[{\"name\":\"tcl\"},{\"name\":\"天龙\"},"
                + "{\"name\":\"LG\"},{\"name\":\"乐视\"},{\"name\":\"格力\"}]}", BrandListBean.class);
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView.Adapter adapter = new BrandAdapter(brands.getBrandList(), context);
        String headers = "";
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, i);
            TextView first = holder.itemView.findViewById(R.id.firstTv);
            headers += (first.getVisibility() == View.VISIBLE ? first.getText() : "") + "|";
        }
        // Each position adds its header or nothing, then "|", so the string reads header, none,
        // header, none, header.
        assertEquals("T ||L ||G |", headers);
    }

    /** The text is trimmed; a blank one matches every brand; a match may sit anywhere in the name. */
    @Test
    public void rules_searchFilter() {
        SearchActivity search = search(app.launchToMain());
        // The surrounding spaces are trimmed, and the two characters match in the middle of two
        // names, each under its own header.
        type(search, " 克斯 ");
        assertEquals("A 奥克斯,Y 伊莱克斯", shown(search, R.id.brandRv));
        type(search, "   ");
        assertEquals(View.VISIBLE, search.findViewById(R.id.brandRv).getVisibility());
        // The adapter's item count covers every row it holds, laid out or not, so a blank search
        // must keep all 35.
        assertEquals(35, ((RecyclerView) search.findViewById(R.id.brandRv)).getAdapter().getItemCount());
    }
}
