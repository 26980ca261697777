/*
 * Tests the home screen's frame: the channel tabs the server sends, the location label and city
 * picker, search, adding and removing channels, the recommended feed, and loads that fail.
 * Channels are read from the tab_home TabLayout and picked by index. The channel tests keep the
 * server's per-user list in step by logging a new user in, or by adding channels through
 * addChannel before MainActivity starts. Screens reached from the home screen are driven by
 * passing the intent that opened returns to open. Result flows that Robolectric does not deliver
 * on its own are fed back by hand.
 */
package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

/** The home tab: channels, location, search, customising, recommended feed. */
public class HomeTabJobsTest extends HomeScreens {

    /**
     * The 12 channels a user with no added channels sees, in tab order. Index 12 is the first
     * added channel.
     */
    private static final List<String> CHANNELS = Arrays.asList("推荐", "滚动", "聚焦", "看山西", "党建",
            "民生", "部委直属", "省直部门", "市域", "县域", "文旅", "评论");

    private List<String> channels() {
        return tabTitles(main.get().findViewById(R.id.tab_home));
    }

    @Test
    public void channelTabsComeFromServerAndEachShowsItsList() {
        main = startMain();
        assertEquals(CHANNELS, channels());
        assertEquals("全省经济运行稳中有进", text(list(homeTab(main.get(), 0), R.id.rv_home_new), 1, R.id.tv_title));
        assertEquals("[文旅]壶口瀑布迎来观赏最佳期", text(list(homeTab(main.get(), 10), R.id.rv_lz), 0, R.id.tv_title));
    }

    @Test
    public void locationShowsLocatedCityAndThePickedOne() {
        // The located city is read from this property while MainActivity starts. It is cleared in
        // finally so later starts get the default fix.
        System.setProperty("sxcz.city", "大同市");
        try {
            main = startMain();
        } finally {
            System.clearProperty("sxcz.city");
        }
        assertEquals("大同市", text(root(main.get()), R.id.tv_location));

        tap(main.get().findViewById(R.id.ll_logo));
        Intent pick = opened(main.get(), CityActivity.class);
        CityActivity city = open(CityActivity.class, pick);
        ListView cities = city.findViewById(R.id.lv_city);
        assertEquals(11, cities.getCount());
        // Position 7 of the 11 cities. The picker finishes with RESULT_OK.
        cities.performItemClick(null, 7, 7);
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        // Robolectric does not route results between activities, so the picker's result intent is
        // handed to MainActivity explicitly.
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(city).getResultIntent());
        assertEquals("晋中市", text(root(main.get()), R.id.tv_location));

        // A closed home screen hears no more: the next one's fix (太原市) leaves its label as it was.
        TextView closed = main.get().findViewById(R.id.tv_location);
        // The old screen is destroyed before the new one starts. The label kept in closed must not
        // change when the new fix arrives.
        main.pause().stop().destroy();
        main = startMain();
        assertEquals("太原市", text(root(main.get()), R.id.tv_location));
        assertEquals("晋中市", closed.getText().toString());
    }

    @Test
    public void searchShowsPagedResultsForTheWordsAndOpensOne() {
        main = startMain();
        tap(main.get().findViewById(R.id.ll_speak));
        SearchActivity s = open(SearchActivity.class, opened(main.get(), SearchActivity.class));
        TextView words = s.findViewById(R.id.et_search);
        RecyclerView results = list(root(s), R.id.rv_content);
        // Whitespace-only words count as empty: a toast appears and no search is made.
        words.setText("  ");
        tap(s.findViewById(R.id.ll_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, results.getAdapter().getItemCount());

        words.setText("山西");
        tap(s.findViewById(R.id.ll_search));
        assertEquals(10, rows(results));
        pullUp(results);
        // One pull-up adds a full second page of ten.
        assertEquals(20, rows(results));
        // Samples rows 0, 7 and 14 for the search words.
        for (int i = 0; i < 20; i += 7) {
            assertTrue(text(results, i, R.id.tv_title).contains("山西"));
        }
        String first = text(results, 0, R.id.tv_title);
        tap(results, 0, R.id.ll_home);
        assertEquals(first, article(opened(s, WebVIewDetailActivity.class)));
    }

    private static RecyclerView chosen(HomeAddActivity add) {
        // Row 0 of the candidate list is a header that holds the OK button and the nested list of
        // chosen channels.
        return list(row(list(root(add), R.id.rv_add_tag), 0), R.id.rv_del_tag);
    }

    @Test
    public void addAndRemoveAChannelChangesTheHomeTabs() {
        // Adding channels requires a logged-in user. Logged out, the same button opens
        // LoginActivity, as the next test shows.
        newUserLoggedIn("9102");
        main = startMain();
        tap(main.get().findViewById(R.id.ll_add_title));
        // Pauses and stops MainActivity as the add screen would cover it. restart().resume() below
        // then makes it reload its tabs from the server.
        main.pause().stop();
        HomeAddActivity add = open(HomeAddActivity.class, opened(main.get(), HomeAddActivity.class));
        RecyclerView candidates = list(root(add), R.id.rv_add_tag);
        assertEquals("太原市", text(candidates, 1, R.id.tv_name));
        tap(candidates, 1, R.id.tv_name);
        tap(row(candidates, 0).findViewById(R.id.tv_ok));
        assertTrue(add.isFinishing());
        main.restart().resume();
        AppServer.await();
        // The added channel is appended after the 12 fixed ones.
        assertEquals("太原市", channels().get(12));
        assertEquals("[太原市]太原市开展春季招聘会", text(list(homeTab(main.get(), 12), R.id.rv_lz), 0, R.id.tv_title));

        add = open(HomeAddActivity.class, new Intent(main.get(), HomeAddActivity.class));
        // Once added, the city is no longer offered as a candidate.
        assertNotEquals("太原市", text(list(root(add), R.id.rv_add_tag), 1, R.id.tv_name));
        RecyclerView chosen = chosen(add);
        assertEquals("太原市", text(chosen, 13, R.id.tv_name));
        assertEquals(View.VISIBLE, row(chosen, 13).findViewById(R.id.iv_delele).getVisibility());
        // Tapping a removable chosen channel removes it and closes the screen. The home tabs
        // return to the fixed 12.
        tap(chosen, 13, R.id.ll_tag);
        assertTrue(add.isFinishing());
        assertEquals(CHANNELS, channels());
    }

    @Test
    public void rulesLoginFirstPickOneAtMostTwentyAndServerRefusal() throws Exception {
        main = startMain();
        tap(main.get().findViewById(R.id.ll_add_title));
        opened(main.get(), LoginActivity.class);
        main.pause().stop().destroy();

        newUserLoggedIn("9103");
        // Eight cities on top of the 12 fixed channels make the 20 tabs asserted at the end.
        for (String city : new String[]{"106", "109", "112", "115", "118", "121", "124", "127"}) {
            addChannel("9103", city);
        }
        main = startMain();
        HomeAddActivity add = open(HomeAddActivity.class, new Intent(main.get(), HomeAddActivity.class));
        RecyclerView candidates = list(root(add), R.id.rv_add_tag);
        View ok = row(candidates, 0).findViewById(R.id.tv_ok);
        tap(ok);
        // OK with nothing picked is refused with a toast.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tap(candidates, 1, R.id.tv_name);
        tap(ok);
        // With eight added channels, picking one more is refused by the limit and the screen stays
        // open.
        assertEquals("最多能添加10个标签！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // 文旅 is one of the server's own channels: the server refuses to remove it, the screen stays.
        RecyclerView chosen = chosen(add);
        assertEquals("文旅", text(chosen, 11, R.id.tv_name));
        tap(chosen, 11, R.id.ll_tag);
        assertFalse(add.isFinishing());
        // The refused removal leaves all 20 tabs.
        assertEquals(20, channels().size());
    }

    @Test
    public void recommendedFeedSliderPinnedPagesBannerAndWhatEachOpens() {
        main = startMain();
        MainActivity a = main.get();
        RecyclerView feed = list(homeTab(a, 0), R.id.rv_home_new);
        // Only row 1 shows the pinned marker. Row 3 hides it.
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.tv_zhiding).getVisibility());
        assertEquals(View.GONE, row(feed, 3).findViewById(R.id.tv_zhiding).getVisibility());
        assertEquals(10, rows(feed));
        pullUp(feed);
        pullUp(feed);
        // Two pull-ups add a page of 10 and then the last 5, giving 25.
        assertEquals(25, rows(feed));
        // Row 0 is the header and rows 1 to 25 the items, so the end-of-data footer is row 26.
        assertEquals("没有更多数据了", ((TextView) row(feed, 26)).getText().toString());
        tap(feed, 2, R.id.ll_home);
        assertEquals("山西出台支持民营经济发展二十条措施", article(opened(a, WebVIewDetailActivity.class)));

        View header = row(feed, 0);
        ViewPager slider = (ViewPager) ((ViewGroup) header.findViewById(R.id.vp_home_tj)).getChildAt(0);
        // The slider pager is the first child of the vp_home_tj container and has five pages.
        assertEquals(5, slider.getAdapter().getCount());
        tap(slider.getChildAt(0));
        opened(a, WebVIewDetailActivity.class);

        ViewFlipper headlines = (ViewFlipper) ((ViewGroup) header.findViewById(R.id.tv_banner)).getChildAt(0);
        assertEquals(10, headlines.getChildCount());
        assertEquals("我省发布今年重点工程项目清单", ((TextView) headlines.getCurrentView()).getText().toString());
        tap(headlines);
        Intent play = opened(a, HomeHotPlayVideoActivity.class);
        // The first headline opens the player at index 0 with all ten headlines.
        assertEquals(0, play.getIntExtra("index", -1));
        assertEquals(10, ((List<?>) play.getSerializableExtra("hotList")).size());
        headlines.setDisplayedChild(6);
        tap(headlines);
        // Headline 6 opens Html5Activity with its title instead of the player, so the target
        // depends on the item.
        assertEquals("山西文旅消费季启动", opened(a, Html5Activity.class).getStringExtra("title"));
        tap(((ViewGroup) header.findViewById(R.id.tv_more)).getChildAt(0));
        opened(a, HotDataActivity.class);
    }

    @Test
    public void failedLoadsLeaveNoTabsOrMarkTheFooter() {
        AppServer.server().setFailing("GET_HOME_NEWS", true);
        main = startMain();
        // With the home channel request failing, no tabs are built.
        assertEquals(0, channels().size());
        main.pause().stop().destroy();

        AppServer.server().setFailing("GET_HOME_NEWS", false);
        main = startMain();
        RecyclerView feed = list(homeTab(main.get(), 0), R.id.rv_home_new);
        AppServer.server().setFailing("GET_NEWS", true);
        pullUp(feed);
        assertEquals(10, rows(feed));
        // The failed page adds no rows. Its footer sits at row 11, after the header and ten items,
        // and offers a retry.
        assertEquals("加载失败，点击重试", ((TextView) row(feed, 11)).getText().toString());
        AppServer.server().setFailing("GET_NEWS", false);
        tap(row(feed, 11)); // the retry brings the page that failed
        // The retried page brings the total to 20.
        assertEquals(20, rows(feed));
    }
}
