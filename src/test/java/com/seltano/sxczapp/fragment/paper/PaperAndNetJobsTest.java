/*
 * Robolectric tests that drive MainActivity's paper tab (ll_tab_4) and net tab (ll_tab_5) against
 * the stub AppServer, signed in as user 1001. Each test opens a bottom tab through bottomTab,
 * picks pages of the nested tab layouts with tab, then reads the rows of a RecyclerView and checks
 * the Intent that a tap or touch starts, down to its extras. Row counts taken before and after a
 * pull-up check paging. The last test switches server failures on and off to check the rows, the
 * footer and the spinner after a failed page or a refused refresh. The private steps each call
 * AppServer.await() before they return.
 */
package com.seltano.sxczapp.fragment.paper;

import static com.seltano.sxczapp.Screens.list;
import static com.seltano.sxczapp.Screens.loadedUrl;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static com.seltano.sxczapp.Screens.opened;
import static com.seltano.sxczapp.Screens.pullUp;
import static com.seltano.sxczapp.Screens.pullUpFailingThenRetry;
import static com.seltano.sxczapp.Screens.pullDownRefused;
import static com.seltano.sxczapp.Screens.row;
import static com.seltano.sxczapp.Screens.rows;
import static com.seltano.sxczapp.Screens.tab;
import static com.seltano.sxczapp.Screens.tap;
import static com.seltano.sxczapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;
import com.seltano.sxczapp.bean.HomeTJDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/** The paper tab (头版/报纸/杂志) and the net tab (热点/学习强国/网媒) of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PaperAndNetJobsTest {
    /**
     * The rule's start method builds each activity these tests look at, both MainActivity and the
     * Html5Activity opened from a captured Intent.
     */
    @Rule
    public final Screens screens = new Screens();
    /**
     * Every step finds its views in this activity, and shadowOf(a) reads the Intents it starts.
     */
    private MainActivity a;

    @Before
    public void setUp() {
        // The server is started before the activity is built, so it is up when MainActivity's
        // first requests are made.
        AppServer.start();
        loggedInAs("1001");
        a = screens.start(MainActivity.class, null).get();
    }

    @Test
    public void frontPagesListPagedAndOpenTheirArticle() {
        // Index 0 of the paper tab's pager is the front-page page, which holds a second tab and
        // pager pair (tab_book_tou, vp_book_tou) whose index 0 is the central list and index 1 the
        // provincial list.
        View tou = tab(bottomTab(R.id.ll_tab_4), R.id.tab_book_parper, R.id.vp_book_parper, 0);
        RecyclerView central = list(tab(tou, R.id.tab_book_tou, R.id.vp_book_tou, 0), R.id.rv_home_jd_guonei);
        // Three rows is fewer than a page, the case the last test also refreshes.
        assertEquals(3, rows(central));
        assertEquals("人民日报头版：坚定不移推进高质量发展", text(central, 0, R.id.tv_title));
        tap(central, 0, R.id.ll_home);
        Intent open = opened(a, WebVIewDetailActivity.class);
        assertEquals("1237", ((HomeTJDetail) open.getSerializableExtra("item")).getItem().getId());

        RecyclerView province = list(tab(tou, R.id.tab_book_tou, R.id.vp_book_tou, 1), R.id.rv_home_jd_guonei);
        // Ten rows is the first page; one pull-up brings the one row of the next page, so the
        // count goes from 10 to 11.
        assertEquals(10, rows(province));
        assertEquals("山西经济日报头版：项目建设跑出加速度", text(province, 0, R.id.tv_title));
        pullUp(province);
        assertEquals(11, rows(province));
        // Position 10 is the row that the second page added.
        tap(province, 10, R.id.ll_home);
        assertEquals("山西晚报头版：平安建设暖民心",
                ((HomeTJDetail) shadowOf(a).getNextStartedActivity().getSerializableExtra("item")).getItem().getTitle());
    }

    @Test
    public void newspaperAndMagazineGridsOpenTheirPage() {
        View paper = bottomTab(R.id.ll_tab_4);
        RecyclerView papers = list(tab(paper, R.id.tab_book_parper, R.id.vp_book_parper, 1), R.id.rv_newsparper);
        assertEquals(4, rows(papers));
        assertEquals("山西日报", text(papers, 1, R.id.tv_title));
        // Grid cells are opened through touch, a down and up at the cell's centre, not through a
        // click on the view.
        touch(papers, 1);
        Intent open = opened(a, Html5Activity.class);
        assertEquals("山西日报", open.getStringExtra("title"));
        // The activity is started from the captured Intent, so its title and web page come from
        // that Intent's extras.
        Html5Activity web = screens.start(Html5Activity.class, open).get();
        assertEquals("山西日报", text(web, R.id.tv_title));
        // The loaded URL is the server's base URL, then "files/paper_", the paper's title and
        // ".html".
        assertEquals(AppServer.server().getBaseUrl() + "files/paper_山西日报.html", loadedUrl(web.findViewById(R.id.web_layout)));

        RecyclerView magazines = list(tab(paper, R.id.tab_book_parper, R.id.vp_book_parper, 2), R.id.rv_book);
        assertEquals(4, rows(magazines));
        touch(magazines, 0);
        // Only the extras are checked here; the started activity's class is not.
        open = shadowOf(a).getNextStartedActivity();
        assertEquals("山西画报", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("url").endsWith("files/magazine_山西画报.html"));
    }

    @Test
    public void hotListPagedAndOpensItsArticle() {
        RecyclerView hot = list(tab(bottomTab(R.id.ll_tab_5), R.id.tab_book_net, R.id.vp_book_net, 0), R.id.rv_net_toutiao);
        assertEquals(10, rows(hot));
        assertEquals("网友热议山西文旅新玩法", text(hot, 0, R.id.tv_title));
        // The date is either two two-digit numbers joined by a dash or a count of hours followed
        // by 小时前.
        assertTrue(text(hot, 0, R.id.tv_date).matches("\\d\\d-\\d\\d|\\d+小时前"));
        pullUp(hot);
        // The second page adds two rows, so 10 becomes 12.
        assertEquals(12, rows(hot));
        tap(hot, 0, R.id.ll_home);
        Intent open = opened(a, RelatedVideoWebActivity.class);
        assertEquals("网友热议山西文旅新玩法", ((HomeTJDetail) open.getSerializableExtra("item")).getItem().getTitle());
    }

    @Test
    public void xuexiPageShownAndJumpOutToItsApp() {
        View xuexi = tab(bottomTab(R.id.ll_tab_5), R.id.tab_book_net, R.id.vp_book_net, 1);
        assertEquals("https://www.xuexi.cn/", loadedUrl(xuexi.findViewById(R.id.web_layout)));

        // With no app registered, confirming the dialog ends in the "not installed" toast.
        xuexi.findViewById(R.id.iv_start).performClick();
        confirm("即将跳转学习强国");
        assertEquals("本地暂无此APP,请安装", ShadowToast.getTextOfLatestToast());

        // A launcher entry is registered for the package so that the package manager can resolve
        // this Intent; the second tap then starts that app instead of showing the toast.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("cn.xuexi.android");
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "cn.xuexi.android";
        app.activityInfo.name = "cn.xuexi.android.MainActivity";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(launch, app);
        xuexi.findViewById(R.id.iv_start).performClick();
        confirm("即将跳转学习强国");
        assertEquals("cn.xuexi.android", shadowOf(a).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void webMediaGridFiltersBySixTabsAndOpensAPage() {
        View net = tab(bottomTab(R.id.ll_tab_5), R.id.tab_book_net, R.id.vp_book_net, 2);
        TabLayout filters = net.findViewById(R.id.tab_net);
        RecyclerView grid = list(net, R.id.rv_net_content);
        assertEquals(6, filters.getTabCount());
        int[] expected = {8, 2, 2, 2, 1, 1};
        // The loop runs from the last tab down to the first because tab 0 starts out selected;
        // calling select() on a tab that is already selected reports a reselection instead of a
        // selection, so visiting index 0 last makes every step a real change of filter.
        for (int i = 5; i >= 0; i--) {
            filters.getTabAt(i).select();
            // The tab's text is the assertion message, so a failure names the filter. The first
            // tab's 8 is the sum of the other five counts: 2+2+2+1+1.
            assertEquals(String.valueOf(filters.getTabAt(i).getText()), expected[i], rows(grid));
        }
        filters.getTabAt(2).select();
        touch(grid, 1);
        Intent open = opened(a, Html5Activity.class);
        assertEquals("太原市政府网", open.getStringExtra("title"));
        assertTrue(open.getStringExtra("url").endsWith("files/web_太原市政府网.html"));
    }

    @Test
    public void listRules_failedPageKeepsRowsOffersRetryAndStopsSpinner() throws Exception {
        View hotPage = tab(bottomTab(R.id.ll_tab_5), R.id.tab_book_net, R.id.vp_book_net, 0);
        RecyclerView hot = list(hotPage, R.id.rv_net_toutiao);
        // The failure is switched off in finally, so later requests of this test succeed even if
        // pullUp throws.
        AppServer.server().setFailing("GET_NEWS", true);
        try {
            pullUp(hot);
        } finally {
            AppServer.server().setFailing("GET_NEWS", false);
        }
        // The failed page adds nothing and the count stays at 10. Because rows does not count the
        // footer, the footer sits at adapter position 10.
        assertEquals(10, rows(hot));
        TextView footer = (TextView) row(hot, 10);
        assertEquals("加载失败，点击重试", footer.getText().toString());
        assertFalse(((SwipeRefreshLayout) hotPage.findViewById(R.id.srl_net_toutiao)).isRefreshing());
        // Tapping the footer asks for the failed page again; its two rows give 12.
        tap(footer); // the retry brings the page that failed
        assertEquals(12, rows(hot));
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(hotPage.findViewById(R.id.srl_net_toutiao), "GET_NEWS");
        // The refused refresh leaves no rows at all, footer included in nothing to count.
        assertEquals(0, rows(hot));
        hot.scrollBy(0, hot.getHeight());

        // The same on the paper tab's front pages (央报 has fewer rows than a page).
        View tou = tab(bottomTab(R.id.ll_tab_4), R.id.tab_book_parper, R.id.vp_book_parper, 0);
        // The provincial list is used here because it holds a full page of 10 rows that can be
        // paged.
        View province = tab(tou, R.id.tab_book_tou, R.id.vp_book_tou, 1);
        RecyclerView provinceList = list(province, R.id.rv_home_jd_guonei);
        pullUpFailingThenRetry(provinceList, "GET_NEWS");
        // This is the same 10 plus 1 as in the first test, after one failed pull-up and its retry.
        assertEquals(11, rows(provinceList));
        pullDownRefused(province.findViewById(R.id.srl_home_jd_guonei), "GET_NEWS");
        assertEquals(0, rows(provinceList));
        provinceList.scrollBy(0, provinceList.getHeight());
        // The central list has three rows, fewer than a page, before its refresh is refused.
        View central = tab(tou, R.id.tab_book_tou, R.id.vp_book_tou, 0);
        RecyclerView centralList = list(central, R.id.rv_home_jd_guonei);
        pullDownRefused(central.findViewById(R.id.srl_home_jd_guonei), "GET_NEWS");
        assertEquals(0, rows(centralList));
        centralList.scrollBy(0, centralList.getHeight());
    }

    // ---- steps ----

    /** Taps a tab of the bottom bar; returns the page it shows. */
    private View bottomTab(int id) {
        // The click alone does not return the page; the page is read only after the await.
        a.findViewById(id).performClick();
        AppServer.await();
        ViewGroup content = a.findViewById(R.id.fl_content);
        // The first child of fl_content that is VISIBLE wins, so if several are visible the
        // earliest in child order is returned. If none is visible, the step fails with an
        // AssertionError.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) return content.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    /** Touches a grid cell, as a finger does (down and up at its centre). */
    private static void touch(RecyclerView rv, int pos) {
        // getLeft and getTop are relative to the cell's parent, taken here as rv, so x and y are
        // in rv's own coordinates; a cell at left 0 with a width of 180 gives x = 90.
        View cell = row(rv, pos);
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events go through rv's dispatchTouchEvent, so its own touch handling sees a full
        // gesture, with the up event 50 ms after the down.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppServer.await();
    }

    /** Checks the dialog's message and presses its OK button. */
    private static void confirm(String message) {
        // The message must match exactly before the positive button is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppServer.await();
    }
}
