/*
 * Robolectric tests drive the article screens against the stub AppServer, whose request log is
 * captured in an in-memory buffer so tests can match the HTTP calls a screen made. setUp starts
 * the server, attaches the log and logs in as user 1001. tearDown detaches the log and clears the
 * ADDMYFAVORITE failure flag. Each test opens a screen through the Screens rule and taps rows or
 * buttons. It then follows the Intent the screen started with open(Intent), which finds the target
 * class from the Intent's component. Private steps read list adapters, the WebView's last loaded
 * data and drawable resource ids.
 */
package com.seltano.sxczapp.activity;

import static com.seltano.sxczapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.github.library.BaseQuickAdapter;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.AppServer;

/** Opening an article, the article screens, the hot video playlist, pictures, web pages. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    /**
     * The text-size buttons passed to assertMarked as the group in which it checks which one is
     * marked.
     */
    private static final int[] SIZES = {R.id.tv_small, R.id.tv_zhong, R.id.tv_big};

    /**
     * Rule object supplying start, openArticle and logIn; the static helpers (text, tap, list,
     * waitFor and others) come from the same class by static import.
     */
    @Rule
    public final Screens screens = new Screens();
    /**
     * Receives what AppServer logs from setUp on; log() decodes it with UTF-8, the same charset
     * given to the PrintStream.
     */
    private final ByteArrayOutputStream requests = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // The PrintStream is created with autoflush on, so log() sees each request as soon as it
        // is written, with no explicit flush.
        AppServer.start().setLog(new PrintStream(requests, true, "UTF-8"));
        // Every test starts as user 1001, which is why the view-record regex below expects
        // userId=1001.
        loggedInAs("1001");
    }

    @After
    public void tearDown() {
        // Detaching the log stops the server from writing into this test's buffer after the test
        // ends.
        AppServer.server().setLog(null);
        // Reset in tearDown so the flag that collectRefusedOrFailedLeavesItUnmarked turns on is
        // cleared even when its assertions fail before the end.
        AppServer.server().setFailing("ADDMYFAVORITE", false);
    }

    @Test
    public void aRowOpensTheScreenOfItsTypeShowingThatItem() {
        // Opening WebContentActivity with id 1014 fills rv_like_news; each tapRow below finds a
        // row by content id, not by position.
        WebContentActivity list = open(WebContentActivity.class, new Intent().putExtra("id", "1014"));
        RecyclerView rv = list.findViewById(R.id.rv_like_news);
        // 1016 is a text article, 1015 a video article, 1018 a link.
        Activity textPage = open(tapRow(list, rv, "1016"));
        assertTrue(textPage instanceof WebVIewDetailActivity);
        assertEquals("我省发布今年重点工程项目清单", text(textPage, R.id.tv_detail_title));
        assertTrue(lastData(textPage).contains("我省发布今年重点工程项目清单。"));

        Activity video = open(tapRow(list, rv, "1015"));
        assertTrue(video instanceof RelatedVideoWebActivity);
        assertEquals("直通车：高考报名今日开始", text(video, R.id.tv_detail_title));

        Intent linkIntent = tapRow(list, rv, "1018");
        Activity link = open(linkIntent);
        assertTrue(link instanceof Html5Activity);
        assertEquals("山西文旅消费季启动", text(link, R.id.tv_title));
        // The link is resolved against the stub server, so the expected URL is built from
        // getBaseUrl() rather than written out in full.
        assertEquals(AppServer.server().getBaseUrl() + "files/hot_4.html", loadedUrl(link.findViewById(R.id.web_layout)));
    }

    @Test
    public void aVideoArticlePlaysAndShowsItsTextAndIsRecorded() {
        RelatedVideoWebActivity a = screens.openArticle("1003");
        IjkVideoView video = a.findViewById(R.id.video_web);
        // The video file is served by the stub server, so the URL is getBaseUrl() followed by
        // files/v1003.mp4.
        assertEquals(AppServer.server().getBaseUrl() + "files/v1003.mp4", video.getUrl());
        assertTrue(video.isPlaying());
        assertEquals("太原地铁二号线客流创新高", text(a, R.id.tv_detail_title));
        assertTrue(text(a, R.id.tv_date).endsWith("小时前"));
        assertEquals("山西广播电视台", text(a, R.id.tv_caiji));
        String body = lastData(a);
        assertTrue(body.contains("记者从有关部门获悉"));
        assertTrue(body.contains("width=\"100%\""));
        // (?s) lets .* cross the log's line breaks. Each lookahead scans the same {...} block
        // without crossing a '}', so contentId, userId and typeStr may appear in any order. The
        // block must then be followed by -> 1.
        assertTrue(log().matches("(?s).*POST /api/addViewRecord \\{(?=[^}]*contentId=1003)(?=[^}]*userId=1001)"
                + "(?=[^}]*typeStr=2)[^}]*\\} -> 1.*"));
    }

    @Test
    public void textSizeSmallNormalLargeIsSetAndMarked() {
        // The screen starts at NORMAL with the middle button marked. Each of the three clicks
        // changes the WebView's TextSize and moves the mark, and both are checked after every
        // click.
        RelatedVideoWebActivity a = screens.openArticle("1003");
        WebSettings settings = ((WebView) a.findViewById(R.id.web)).getSettings();
        assertEquals(WebSettings.TextSize.NORMAL, settings.getTextSize());
        assertMarked(a, R.id.tv_zhong, SIZES);
        a.findViewById(R.id.tv_small).performClick();
        assertEquals(WebSettings.TextSize.SMALLER, settings.getTextSize());
        assertMarked(a, R.id.tv_small, SIZES);
        a.findViewById(R.id.tv_big).performClick();
        assertEquals(WebSettings.TextSize.LARGER, settings.getTextSize());
        assertMarked(a, R.id.tv_big, SIZES);
        a.findViewById(R.id.tv_zhong).performClick();
        assertEquals(WebSettings.TextSize.NORMAL, settings.getTextSize());
        assertMarked(a, R.id.tv_zhong, SIZES);

        // 视频详情: the next hot video is back to the normal size, and 中 is marked again.
        HotDataActivity hot = open(HotDataActivity.class, new Intent());
        // A row on HotDataActivity opens HomeHotPlayVideoActivity; LARGER is set on it before
        // playback completes.
        HomeHotPlayVideoActivity h = open(tapRow(hot, hot.findViewById(R.id.rv_government), "1019"));
        h.findViewById(R.id.tv_big).performClick();
        ((IjkVideoView) h.findViewById(R.id.video_web)).setPlayState(IjkVideoView.STATE_PLAYBACK_COMPLETED);
        AppServer.await();
        assertEquals(WebSettings.TextSize.NORMAL, ((WebView) h.findViewById(R.id.web)).getSettings().getTextSize());
        assertMarked(h, R.id.tv_zhong, SIZES);
    }

    @Test
    public void collectMarksTheArticleAndATapAgainUncollects() {
        // A separate user, 1347, is made current, so the collect state here is kept apart from
        // user 1001.
        AppServer.server().addUser("1347", "13800001347", "123456", "收藏者", 1, "2099-12-31");
        SpUtil.put("user_id", "1347");
        RelatedVideoWebActivity a = screens.openArticle("1004");
        TextView collect = a.findViewById(R.id.tv_colloge);
        collect.performClick();
        AppServer.await();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The mipmap the left drawable was built from is the check for the collected state:
        // collect_yes after the first tap and collect_no after the second.
        assertEquals(R.mipmap.collect_yes, leftDrawable(collect));
        collect.performClick();
        AppServer.await();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.collect_no, leftDrawable(collect));

        // A VIP video opened from the VIP list (政务动态) carries its content's id: it is collected too.
        MainActivity main = screens.logIn("13800000002", "1002");
        // Taps position 2 of rv_home_vip, in the pager page chosen with argument 1 of tab_know on
        // the VIP screen opened from main. The VIP video that starts is then collected with the
        // shared tap helper.
        tap(list(tab(openVip(main), R.id.tab_know, R.id.vp_see_know, 1), R.id.rv_home_vip), 2, R.id.ll_home);
        RelatedVideoWebActivity vip = open(shadowOf(main).getNextStartedActivity());
        tap(vip.findViewById(R.id.tv_colloge));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collectRefusedOrFailedLeavesItUnmarked() {
        RelatedVideoWebActivity a = screens.openArticle("1005");
        TextView collect = a.findViewById(R.id.tv_colloge);
        // An empty user id counts as logged out: the tap gives a login prompt toast and the
        // drawable stays collect_no.
        SpUtil.put("user_id", "");
        collect.performClick();
        AppServer.await();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.collect_no, leftDrawable(collect));

        SpUtil.put("user_id", "1001");
        AppServer.server().setFailing("ADDMYFAVORITE", true);
        collect.performClick();
        AppServer.await();
        // Only one toast is counted over the whole test, the earlier login prompt, so the failed
        // request adds no toast of its own.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(R.mipmap.collect_no, leftDrawable(collect));
    }

    @Test
    public void relatedOpensTheOtherContentsOfItsCategoryInsteadOfTheArticle() {
        RelatedVideoWebActivity a = screens.openArticle("1003");
        // The related button starts WebContentActivity and finishes the article screen, which the
        // next two lines check.
        a.findViewById(R.id.tv_related).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertTrue(a.isFinishing());
        WebContentActivity related = open(next);
        assertEquals("相关内容", text(related, R.id.tv_title));
        List<?> rows = adapter(related.findViewById(R.id.rv_like_news)).getData();
        // The category has 12 contents, and the first row's title is fixed by the stub data.
        assertEquals(12, rows.size());
        assertEquals("全省经济运行稳中有进", ((HomeTJBean.HomeTJData) rows.get(0)).getTitle());

        // An id the server does not know gives an empty list, with zero rows in the adapter.
        WebContentActivity unknown = open(WebContentActivity.class, new Intent().putExtra("id", "no-such"));
        assertEquals(0, adapter(unknown.findViewById(R.id.rv_like_news)).getData().size());
    }

    @Test
    public void hotPlaylistPlaysTheChosenShowsItsDetailAndGoesOnToTheNext() {
        HotDataActivity hot = open(HotDataActivity.class, new Intent());
        RecyclerView rv = hot.findViewById(R.id.rv_government);
        // The started Intent carries the whole hot list as a Serializable extra plus the chosen
        // row's index, which the test reads back to predict the next video.
        Intent intent = tapRow(hot, rv, "1015");
        List<HomeTJBean.HomeTJData> hotList = (List<HomeTJBean.HomeTJData>) intent.getSerializableExtra("hotList");
        int index = intent.getIntExtra("index", -1);
        assertEquals("1015", hotList.get(index).getId());

        HomeHotPlayVideoActivity a = open(intent);
        IjkVideoView video = a.findViewById(R.id.video_web);
        assertEquals(AppServer.server().getBaseUrl() + "files/v1015.mp4", video.getUrl());
        assertTrue(video.isPlaying());
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals("直通车：高考报名今日开始", text(a, R.id.tv_detail_title));
        assertEquals("太原日报", text(a, R.id.tv_caiji));
        assertEquals(5, text(a, R.id.tv_date).length());
        assertTrue(lastData(a).contains("直通车：高考报名今日开始。"));
        assertTrue(log().contains("contentId=1015"));

        // next is the row after the chosen one. On completion, the same IjkVideoView switches to
        // next's link, the title updates and a view record for next's id is logged.
        HomeTJBean.HomeTJData next = hotList.get(index + 1);
        video.setPlayState(IjkVideoView.STATE_PLAYBACK_COMPLETED);
        AppServer.await();
        assertEquals(next.getLink(), video.getUrl());
        assertEquals(next.getTitle(), text(a, R.id.tv_detail_title));
        assertTrue(log().contains("contentId=" + next.getId()));

        // At the end of the list nothing follows (no wrap to the first).
        HomeHotPlayVideoActivity last = open(intent.putExtra("index", hotList.size() - 1));
        // The title is read before completion, so the check afterwards compares against what the
        // last item showed.
        String lastTitle = text(last, R.id.tv_detail_title);
        ((IjkVideoView) last.findViewById(R.id.video_web)).setPlayState(IjkVideoView.STATE_PLAYBACK_COMPLETED);
        AppServer.await();
        assertEquals(lastTitle, text(last, R.id.tv_detail_title));
    }

    @Test
    public void aTapOnAPictureOpensItFullScreenAndATapClosesIt() throws Exception {
        HotDataActivity hot = open(HotDataActivity.class, new Intent());
        HomeHotPlayVideoActivity a = open(tapRow(hot, hot.findViewById(R.id.rv_government), "1015"));
        WebView web = a.findViewById(R.id.web);
        // The body has loaded: the screen's client injects the image script.
        shadowOf(web).getWebViewClient().onPageFinished(web, "about:blank");
        // The injected script is the last URL loaded into the WebView. The regex captures the
        // interface name the script calls, so the test finds the bridge without fixing its name.
        Matcher script = Pattern.compile("window\\.(\\w+)\\.openImage\\(this\\.src\\)").matcher(shadowOf(web).getLastLoadedUrl());
        assertTrue(script.find());
        Object bridge = shadowOf(web).getJavascriptInterface(script.group(1));
        assertNotNull("the script's bridge " + script.group(1) + " is registered", bridge);
        // The picture is expected under the HTTPS base URL, while the video files use the plain
        // base URL.
        String src = AppServer.server().getHttpsBaseUrl() + "files/c1015.png";
        assertTrue(lastData(a).contains(src));
        // The page's onclick calls the bridge with the picture's src.
        ((com.seltano.sxczapp.util.MJavascriptInterface) bridge).openImage(src);

        Intent photoIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(src, photoIntent.getStringExtra("imageUrls"));
        PhotoBrowserActivity photo = open(photoIntent);
        ImageView big = photo.findViewById(R.id.iv_big);
        waitFor(() -> big.getDrawable() != null);
        assertTrue(log().contains("GET /files/c1015.png"));
        // A drawable other than load_error shows the download from the stub server succeeded.
        assertNotEquals(R.mipmap.load_error, shadowOf(big.getDrawable()).getCreatedFromResId());
        long t = SystemClock.uptimeMillis();
        // A down event followed by an up 50 ms later forms one tap. Idling the looper for longer
        // than the double-tap timeout lets the gesture count as a single tap, after which the
        // photo screen finishes.
        big.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        big.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100, TimeUnit.MILLISECONDS);
        assertTrue(photo.isFinishing());
    }

    @Test
    public void aLinkRowOpensItsPageWithItsTitleAndBackCloses() {
        HotDataActivity hot = open(HotDataActivity.class, new Intent());
        Intent intent = tapRow(hot, hot.findViewById(R.id.rv_government), "1018");
        Html5Activity page = open(intent);
        assertEquals("山西文旅消费季启动", text(page, R.id.tv_title));
        assertEquals(AppServer.server().getBaseUrl() + "files/hot_4.html", loadedUrl(page.findViewById(R.id.web_layout)));
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }

    // ---- steps ----

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setClass turns the given Intent into an explicit one for cls, changing the Intent passed
        // in, and the created activity is taken from the controller.
        return screens.start(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).get();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent started) {
        try {
            // The class comes from the Intent's component, so only explicit Intents work here. A
            // missing class becomes an AssertionError, so the test fails rather than erroring.
            return open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of content id in a news list and returns the screen it starts. */
    private Intent tapRow(Activity screen, RecyclerView rv, String id) {
        // All rows are scanned and the last row whose id matches wins; with no match pos stays -1.
        List<?> rows = adapter(rv).getData();
        int pos = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(((HomeTJBean.HomeTJData) rows.get(i)).getId())) {
                pos = i;
            }
        }
        // The tap goes to the row's ll_home child, and the screen's next started Intent is
        // returned.
        tap(rv, pos, R.id.ll_home);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("row " + id + " opens a screen", next);
        return next;
    }

    private static BaseQuickAdapter<?, ?> adapter(View rv) {
        // Lists here use BaseQuickAdapter; callers cast the entries of getData to
        // HomeTJBean.HomeTJData.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) rv).getAdapter();
    }

    private static String lastData(Activity a) {
        // Returns the HTML last given to loadDataWithBaseURL on the screen's R.id.web, not a URL.
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data;
    }

    private static int leftDrawable(TextView tv) {
        // Index 0 of getCompoundDrawables is the left drawable; the shadow reports the resource id
        // it was created from.
        return shadowOf(tv.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private String log() {
        // Decodes the whole buffer on each call, so each result includes all earlier requests too.
        return new String(requests.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }
}
