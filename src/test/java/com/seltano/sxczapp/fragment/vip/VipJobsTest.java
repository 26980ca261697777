/*
 * Robolectric tests of the VIP area that MainActivity opens from its centre tab, run against the
 * stub AppServer. Each test logs in through the Screens rule, opens the VIP area and walks its
 * nested tabs. It checks which fragment shows, which lists load, how paging adds rows and which
 * activity a tapped row starts. The server is shared between tests, so any endpoint a test makes
 * fail is switched back in a finally block.
 */
package com.seltano.sxczapp.fragment.vip;

import static com.seltano.sxczapp.Screens.fragment;
import static com.seltano.sxczapp.Screens.list;
import static com.seltano.sxczapp.Screens.openVip;
import static com.seltano.sxczapp.Screens.opened;
import static com.seltano.sxczapp.Screens.pullUp;
import static com.seltano.sxczapp.Screens.rows;
import static com.seltano.sxczapp.Screens.tab;
import static com.seltano.sxczapp.Screens.tap;
import static com.seltano.sxczapp.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.fragment.home.HomeFragment;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.AppServer;

/** The VIP area behind MainActivity's centre tab. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    /**
     * As a JUnit rule, Screens wraps every test method and supplies logIn, start and the view
     * helpers used below.
     */
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        // The stub server starts before every test, so login and all VIP requests are answered by
        // it.
        AppServer.start();
    }

    @Test
    public void vipUserOpensTheVipAreaWhichRefreshesTheStoredUser() {
        MainActivity a = screens.logIn("13800000002", "1002");
        // A placeholder title is stored first, so the later check can only pass if opening the VIP
        // area fetched the user again and saved the server's value.
        SpUtil.put("present", "旧职务");
        View know = openVip(a);
        // Opening the VIP area swaps KnowFragment in for HomeFragment and gives the centre tab
        // icon its selected resource.
        assertTrue(fragment(a.getSupportFragmentManager(), KnowFragment.class).isVisible());
        assertFalse(fragment(a.getSupportFragmentManager(), HomeFragment.class).isVisible());
        assertEquals(R.mipmap.tab_vip_s,
                shadowOf(((ImageView) a.findViewById(R.id.iv_home_center)).getDrawable()).getCreatedFromResId());
        assertEquals("VIP专享", text(know, R.id.tv_title));
        TabLayout tabs = know.findViewById(R.id.tab_know);
        // Four tabs sit under indexes 0 to 3, and only the first and last titles are checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("个人专区", tabs.getTabAt(0).getText());
        assertEquals("数据定制", tabs.getTabAt(3).getText());
        // The refreshed user is saved twice: its title under "present" and the whole user as a
        // JSON string under "vip_User", carrying the id used at login.
        assertEquals("省政府办公厅信息处处长", SpUtil.getString("present"));
        assertTrue(SpUtil.getString("vip_User").contains("\"userId\":\"1002\""));
    }

    @Test
    public void vipContentListsByTypePagedAndEachItemOpensItsDetail() {
        MainActivity a = screens.logIn("13800000002", "1002");
        View know = openVip(a);
        RecyclerView rv = list(tab(know, R.id.tab_know, R.id.vp_see_know, 1), R.id.rv_home_vip);
        // The first page gives 10 rows, and pullUp adds the next page's 2, so this type holds 12
        // items in all.
        assertEquals(10, rows(rv));
        assertEquals("省领导调研重点项目建设（第3期）", text(rv, 0, R.id.tv_title));
        pullUp(rv);
        assertEquals(12, rows(rv));
        // Tab 2 lists a different content type, so its first row differs from tab 1's.
        RecyclerView rv3 = list(tab(know, R.id.tab_know, R.id.vp_see_know, 2), R.id.rv_home_vip);
        assertEquals("【外省】外省优化营商环境典型案例", text(rv3, 0, R.id.tv_title));
        // Back on 政务动态, the refetch starts again from page 1 instead of adding page 2 twice.
        rv = list(tab(know, R.id.tab_know, R.id.vp_see_know, 1), R.id.rv_home_vip);
        assertEquals(10, rows(rv));

        // A tapped row starts WebVIewDetailActivity with the row's HomeTJDetail under the "item"
        // extra, and its content carries the article text.
        tap(rv, 0, R.id.ll_home);
        Intent toText = opened(a, WebVIewDetailActivity.class);
        HomeTJDetail.DetailItem item = ((HomeTJDetail) toText.getSerializableExtra("item")).getItem();
        assertEquals("省领导调研重点项目建设（第3期）", item.getTitle());
        assertTrue(item.getContent().contains("省领导调研重点项目建设"));
        // The detail screen is started from that same intent and shows the item title. It is then
        // taken through pause, stop and destroy so it does not linger past the next tap.
        ActivityController<WebVIewDetailActivity> detail = screens.start(WebVIewDetailActivity.class, toText);
        assertEquals("省领导调研重点项目建设（第3期）", text(detail.get(), R.id.tv_detail_title));
        detail.pause().stop().destroy();
        // Row 2 is a video item, so its tap starts RelatedVideoWebActivity instead, with a link
        // ending in the video file's path.
        tap(rv, 2, R.id.ll_home);
        Intent video = opened(a, RelatedVideoWebActivity.class);
        assertTrue(((HomeTJDetail) video.getSerializableExtra("item")).getItem().getLink().endsWith("files/v1176.mp4"));
    }

    @Test
    public void personalZoneShowsHeaderExclusiveNewsAndCollection() {
        // The favourite is added on the server before login, so the collection tab already holds
        // it on its first load.
        AppServer.server().addFavourite("1002", "1237");
        MainActivity a = screens.logIn("13800000002", "1002");
        // Tab 0 is the personal zone, and its header shows the logged-in user's name and title.
        View self = tab(openVip(a), R.id.tab_know, R.id.vp_see_know, 0);
        assertEquals("李华", text(self, R.id.tv_name));
        assertEquals("省政府办公厅信息处处长", text(self, R.id.tv_zhiwu));
        // The personal zone has its own inner tabs: index 0 holds the exclusive news (5 rows) and
        // index 1 the user's collection.
        RecyclerView news = list(tab(self, R.id.tab_self, R.id.vp_vip_self, 0), R.id.rv_home_vip);
        assertEquals(5, rows(news));
        assertEquals("专属：营商环境评价结果解读", text(news, 0, R.id.tv_title));
        RecyclerView mine = list(tab(self, R.id.tab_self, R.id.vp_vip_self, 1), R.id.rv_home_vip);
        assertEquals("人民日报头版：坚定不移推进高质量发展", text(mine, 0, R.id.tv_title));
        tap(mine, 0, R.id.ll_home);
        // Only the title in the extra is checked here, not which activity class was started.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("人民日报头版：坚定不移推进高质量发展",
                ((HomeTJDetail) open.getSerializableExtra("item")).getItem().getTitle());
    }

    @Test
    public void vipAreaRules_failedRequestsKeepStateAndStopSpinner() {
        MainActivity a = screens.logIn("13800000002", "1002");
        SpUtil.put("present", "旧职务");
        // With both the user refresh and the content endpoint failing, neither the stored title
        // nor the list may change.
        AppServer.server().setFailing("LOGIN_USER", true);
        AppServer.server().setFailing("getVipContent", true);
        try {
            View know = openVip(a);
            View dyn = tab(know, R.id.tab_know, R.id.vp_see_know, 1);
            // No rows and no spinning indicator: a failed load must still end the refresh state.
            assertEquals(0, rows(list(dyn, R.id.rv_home_vip)));
            assertFalse(((SwipeRefreshLayout) dyn.findViewById(R.id.srl_home_vip)).isRefreshing());
            assertEquals("旧职务", SpUtil.getString("present"));
        } finally {
            AppServer.server().setFailing("LOGIN_USER", false);
            AppServer.server().setFailing("getVipContent", false);
        }
    }

    @Test
    public void failedPageIsAskedForAgainAndARefusedRefreshEmptiesTheList() throws Exception {
        MainActivity a = screens.logIn("13800000002", "1002");
        View dyn = tab(openVip(a), R.id.tab_know, R.id.vp_see_know, 1);
        RecyclerView rv = list(dyn, R.id.rv_home_vip);
        // The next page request fails once and is then asked for again. Twelve rows shows the
        // retried page was added exactly once (10 plus 2).
        Screens.pullUpFailingThenRetry(rv, "getVipContent"); // the retry brings the page that failed
        assertEquals(12, rows(rv));
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        Screens.pullDownRefused(dyn.findViewById(R.id.srl_home_vip), "getVipContent");
        assertEquals(0, rows(rv));
        // An adapter emptied without telling the RecyclerView would make this scroll throw an
        // inconsistency error and fail the test.
        rv.scrollBy(0, rv.getHeight());
    }
}
