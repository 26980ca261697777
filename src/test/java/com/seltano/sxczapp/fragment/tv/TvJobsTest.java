/*
 * Robolectric tests of the TV tab's live channels, the TimeShiftActivity replay guide, the
 * on-demand programme lists and TvPLayVideoActivity's episodes and clips, run against the stub
 * AppServer. Each test captures the server's request log in a byte buffer, and served searches
 * that buffer for a given API name and parameter. The package-visible static helpers openTvTab,
 * settle, row and tap are shared with RadioJobsTest. The class uses a 360×1600 dp screen, which
 * one test narrows to 640 dp in height.
 */
package com.seltano.sxczapp.fragment.tv;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.TimeShiftActivity;
import com.seltano.sxczapp.activity.TvPLayVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import stubserver.AppServer;

import static com.seltano.sxczapp.Screens.find;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static com.seltano.sxczapp.Screens.pullDownRefused;
import static com.seltano.sxczapp.Screens.root;
import static com.seltano.sxczapp.Screens.rows;
import static com.seltano.sxczapp.Screens.tab;
import static com.seltano.sxczapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live TV, replay, on-demand programmes and their episodes, from the 电视 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TvJobsTest {
    @Rule
    public final Screens screens = new Screens();
    /**
     * The buffer is filled by the server through setUp's PrintStream and read back by served.
     */
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        // The stream flushes on every write and uses UTF-8, the same charset that served decodes
        // with.
        AppServer.server().setLog(new PrintStream(log, true, "UTF-8"));
        loggedInAs("1001");
    }

    @After
    public void tearDown() {
        // The log is detached after each test so the server stops writing into this test's buffer.
        AppServer.server().setLog(null);
    }

    @Test
    public void liveTvPlaysTheServersChannels() throws Exception {
        View main = openTvTab();
        // The live page is taken as the parent of rv_live.
        View live = (View) main.findViewById(R.id.rv_live).getParent();
        IjkVideoView video = live.findViewById(R.id.video);
        // the categories from the server; the first is open and its first channel plays
        View cctv = row(live, "央视频道");
        assertNotNull(row(live, "本地频道"));
        assertEquals(View.VISIBLE, cctv.findViewById(R.id.rv_live_tv).getVisibility());
        assertPlaying(video, "live_cctv1.m3u8", "CCTV1");
        assertEquals("CCTV1", text(live, R.id.tv_live_name));
        // 1252 is the contentId of CCTV1, whose view is recorded as it starts.
        assertTrue(served("addViewRecord", "contentId=1252"));

        // a tap plays another and records the view; a channel without a stream does nothing
        tap(row(cctv, "CCTV2"));
        assertPlaying(video, "live_cctv2.m3u8", "CCTV2");
        settle();
        assertTrue(served("addViewRecord", "contentId=1253"));
        // CCTV5 has no stream, so after the tap CCTV2 is still the channel playing.
        tap(row(cctv, "CCTV5"));
        assertPlaying(video, "live_cctv2.m3u8", "CCTV2");

        // expanding a category plays its first channel and closes the other
        tap(find(live, "本地频道"));
        settle();
        assertPlaying(video, "live_sxws.m3u8", "山西卫视");
        assertEquals(View.GONE, row(live, "央视频道").findViewById(R.id.rv_live_tv).getVisibility());
        assertEquals("CCTV1", text(live, R.id.tv_quick));

        // the quick switch goes between CCTV1 and 山西卫视
        tap(live.findViewById(R.id.ll_play_shanxi));
        assertPlaying(video, "live_cctv1.m3u8", "CCTV1");
        assertEquals("山西卫视", text(live, R.id.tv_quick));
        tap(live.findViewById(R.id.ll_play_shanxi));
        assertPlaying(video, "live_sxws.m3u8", "山西卫视");

        // another bottom tab posts "stop": the channel stops
        tap(main.findViewById(R.id.ll_tab_1));
        assertFalse(video.isPlaying());
    }

    @Test
    public void replayListsTheWeekAndPlaysEndedProgrammes() throws Exception {
        View main = openTvTab();
        tap(main.findViewById(R.id.ll_back_look));
        // Opening replay starts TimeShiftActivity with the current channel's id, 1252, as catId.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TimeShiftActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1252", intent.getStringExtra("catId"));
        View shift = start(TimeShiftActivity.class, intent);
        assertEquals("CCTV1", text(shift.findViewById(R.id.ll_title), R.id.tv_title));

        // seven days, oldest first, today last
        RecyclerView week = shift.findViewById(R.id.rv_week);
        assertEquals(7, week.getAdapter().getItemCount());
        // Today minus six days is the first of the seven days listed.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -6);
        String firstDay = new SimpleDateFormat("MM-dd", Locale.CHINA).format(day.getTime());
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        View first = row(week, firstDay);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives
        // the index into names; a Sunday gives 1, index 0, 星期日.
        assertEquals(names[day.get(Calendar.DAY_OF_WEEK) - 1], text(first, R.id.tv_week));
        assertNotNull(row(week, "今天"));

        // today: what has ended is 回看 and plays, what has not is 暂无
        View list = shift.findViewById(R.id.rv_live);
        assertEquals("回看", text(row(list, "朝闻天下"), R.id.tv_play));
        assertEquals("回看", text(row(list, "电视剧"), R.id.tv_play));
        assertEquals("暂无", text(row(list, "新闻30分"), R.id.tv_play));
        assertEquals("暂无", text(row(list, "晚间新闻"), R.id.tv_play));
        IjkVideoView video = shift.findViewById(R.id.video);
        tap(row(list, "新闻30分").findViewById(R.id.tv_play));
        assertFalse(video.isPlaying());
        // Replay stream names are "replay_", the catId, the day as yyyyMMdd and the programme's
        // number, joined by underscores.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new java.util.Date());
        tap(row(list, "电视剧").findViewById(R.id.tv_play));
        // The ended programme 电视剧 plays as number 2 of today.
        assertPlaying(video, "replay_1252_" + today + "_2.m3u8", "电视剧");
        assertEquals("电视剧", text(shift, R.id.tv_live_name));

        // an earlier day: everything can be replayed
        tap(first);
        settle();
        assertEquals("回看", text(row(list, "晚间新闻"), R.id.tv_play));
        tap(row(list, "晚间新闻").findViewById(R.id.tv_play));
        String then = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(day.getTime());
        assertPlaying(video, "replay_1252_" + then + "_5.m3u8", "晚间新闻");
    }

    // a channel the server has no schedule for shows an empty guide
    @Test
    public void replayOfAChannelWithoutScheduleShowsNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeShiftActivity.class)
                .putExtra("catId", "1255").putExtra("title", "CCTV5");
        View shift = start(TimeShiftActivity.class, intent);
        // The schedule is asked for by catId, and both the day list and the programme list stay
        // empty.
        assertTrue(served("getTVProgramInfo", "catId=1255"));
        assertEquals(0, ((RecyclerView) shift.findViewById(R.id.rv_week)).getAdapter().getItemCount());
        assertEquals(0, ((RecyclerView) shift.findViewById(R.id.rv_live)).getAdapter().getItemCount());
    }

    @Test
    public void onDemandTabsListProgrammesAndOpenOne() throws Exception {
        View main = openTvTab();
        tap(find(main.findViewById(R.id.tab_tv_watch), "新闻"));
        settle();
        // 新闻 is page 1 of the on-demand pager.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_tv_watch)).getCurrentItem());
        for (String name : new String[]{"山西新闻联播", "晚间新闻", "新闻眼", "小郭跑腿", "央视头条", "山西头条", "人民日报头条"}) {
            assertNotNull(name, find(main, name));
        }
        tap(row(main, "晚间新闻"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TvPLayVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped programme opens its episodes with its categoryCode and with the tab's name as
        // the title.
        assertEquals("A11A07A01A02", intent.getStringExtra("categoryCode"));
        assertEquals("新闻", intent.getStringExtra("title"));

        // a refresh the server turns down empties the list, rows and all
        View news = tab(main, R.id.tab_tv_watch, R.id.vp_tv_watch, 1);
        RecyclerView programmes = news.findViewById(R.id.rv_content);
        pullDownRefused(news.findViewById(R.id.srl_tv_play), "GETTVLIST");
        settle();
        assertEquals(0, rows(programmes));
        // Both the adapter's rows and the RecyclerView's laid-out children must be zero.
        assertEquals(0, programmes.getChildCount());
    }

    @Test
    public void episodesPlayTheFirstThenTheTappedOneAndItsClips() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPLayVideoActivity.class)
                .putExtra("categoryCode", "A11A07A01A01").putExtra("title", "新闻");
        View play = start(TvPLayVideoActivity.class, intent);
        assertEquals("新闻", text(play.findViewById(R.id.Title), R.id.tv_title));
        IjkVideoView video = play.findViewById(R.id.videoview);
        RecyclerView episodes = play.findViewById(R.id.rv_video);
        // all 12 episodes (two pages of 10) after the header strip; the newest plays
        assertNotNull(row(episodes, "山西新闻联播 第101期"));
        // The newest episode, 第112期, starts on its own and its view is recorded as content 1259.
        assertPlaying(video, "v1259.mp4", "山西新闻联播 第112期");
        assertTrue(served("addViewRecord", "contentId=1259"));
        View past = play.findViewById(R.id.ll_past);
        assertEquals("往期节目", text(past, R.id.tv_wangqi));
        assertEquals(View.VISIBLE, past.getVisibility());
        // The 往期节目 strip of the playing episode lists three clips.
        assertEquals(3, ((RecyclerView) past.findViewById(R.id.rv_video_detail)).getAdapter().getItemCount());

        // an episode without clips hides the strip
        tap(row(episodes, "山西新闻联播 第110期"));
        settle();
        assertPlaying(video, "v1261.mp4", "山西新闻联播 第110期");
        assertEquals(View.GONE, past.getVisibility());

        // another with clips: the strip comes back and a clip plays and is recorded
        tap(row(episodes, "山西新闻联播 第111期"));
        settle();
        assertPlaying(video, "v1260.mp4", "山西新闻联播 第111期");
        assertEquals(View.VISIBLE, past.getVisibility());
        // A clip plays as clip_1260_2.mp4 and is recorded with contentId 1260-2.
        tap(row(past, "山西新闻联播 片段2"));
        settle();
        assertPlaying(video, "clip_1260_2.mp4", "山西新闻联播 片段2");
        assertTrue(served("addViewRecord", "contentId=1260-2"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void episodeListRules_failedPageComesOnRetryAndARefusedRefreshEmptiesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TvPLayVideoActivity.class)
                .putExtra("categoryCode", "A11A07A01A01").putExtra("title", "新闻");
        TvPLayVideoActivity play = screens.start(TvPLayVideoActivity.class, intent).get();
        RecyclerView episodes = play.findViewById(R.id.rv_video);
        // The shorter 640 dp screen is set for this test only. The episode list is paged with a
        // first request that fails and then a retry, which brings the total to the 12 episodes.
        Screens.pullUpFailingThenRetry(episodes, "SWLBCONTENTLIST");
        assertEquals(12, rows(episodes));
        pullDownRefused(play.findViewById(R.id.srl_video), "SWLBCONTENTLIST");
        assertEquals(0, rows(episodes));
        episodes.scrollBy(0, episodes.getHeight());
    }

    // ---- helpers ----

    /** MainActivity with its 电视 tab tapped, after the server has answered. */
    private View openTvTab() {
        // This overload returns the activity's root view, for tests that search by text.
        return root(openTvTab(screens));
    }

    static MainActivity openTvTab(Screens screens) {
        return openTvTab(screens.start(MainActivity.class, null));
    }

    static MainActivity openTvTab(ActivityController<MainActivity> screen) {
        MainActivity main = screen.get();
        settle();
        tap(main.findViewById(R.id.ll_tab_2));
        settle();
        // getNextStartedActivity removes each Intent it returns, so the empty loop drains the
        // queue; a later read then sees only activities started after the TV tab opened.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the TV pages start counts
        }
        return main;
    }

    /**
     * Returns the root view only after settle, once the new screen's requests have been answered.
     */
    private <T extends android.app.Activity> View start(Class<T> cls, Intent intent) {
        View root = root(screens.start(cls, intent).get());
        settle();
        return root;
    }

    static void settle() {
        // Four rounds each wait for the server and advance the main looper by 100 ms, 400 ms in
        // all, then a last wait handles requests posted by the final round.
        for (int i = 0; i < 4; i++) {
            AppServer.await();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppServer.await();
    }

    private boolean served(String api, String param) throws Exception {
        for (String line : log.toString("UTF-8").split("\n")) {
            // The trailing space after the API name stops a longer API name with the same prefix
            // from matching. The parameter is a substring test, so contentId=1260 would also match
            // a line that holds contentId=1260-2.
            if (line.contains("/api/" + api + " ") && line.contains(param)) {
                return true;
            }
        }
        return false;
    }

    private static void assertPlaying(IjkVideoView video, String file, String title) {
        // The URL is given as the message, so a failure shows what is actually playing.
        assertTrue(video.getUrl(), video.getUrl().endsWith("/files/" + file));
        assertEquals(title, video.getTitle());
        assertTrue(video.isPlaying());
    }

    /** The list row (child of the nearest RecyclerView) showing this text. */
    static View row(View root, String text) {
        // A text with no view fails here with the text as the message.
        View v = find(root, text);
        assertNotNull(text, v);
        // The search climbs until the parent is a RecyclerView, so the view must lie inside one.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps v as a user does: the click goes to v or the nearest clickable parent. */
    static void tap(View v) {
        // The climb stops at a RecyclerView, so a tap inside a row never reaches that list's
        // parents.
        while (!v.isClickable() && !(v instanceof RecyclerView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The main looper is advanced by 50 ms so that work posted by the click runs before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
