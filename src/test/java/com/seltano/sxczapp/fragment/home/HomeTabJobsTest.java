package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.fragment.home.HomeScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.CityActivity;
import com.seltano.sxczapp.activity.HomeAddActivity;
import com.seltano.sxczapp.activity.HomeHotPlayVideoActivity;
import com.seltano.sxczapp.activity.HotDataActivity;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.activity.LoginActivity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.SearchActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

/** Jobs J9-J13 of the home tab: channels, location, search, customising, recommended feed. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    private static final List<String> CHANNELS = Arrays.asList("推荐", "滚动", "聚焦", "看山西", "党建",
            "民生", "部委直属", "省直部门", "市域", "县域", "文旅", "评论");

    private ActivityController<MainActivity> main;
    private ActivityController<?> other;

    @Before
    public void setUp() {
        AppServer.start();
        loggedOut();
    }

    @After
    public void tearDown() {
        AppServer.server().setFailing("GET_HOME_NEWS", false);
        AppServer.server().setFailing("GET_NEWS", false);
        close(other);
        close(main);
    }

    private TabLayout homeTabs() {
        return main.get().findViewById(R.id.tab_home);
    }

    @Test
    public void j9_channelTabsComeFromServerAndEachShowsItsList() throws Exception {
        main = startMain();
        assertEquals(CHANNELS, tabTitles(homeTabs()));
        assertEquals("全省经济运行稳中有进", text(list(homeTab(main.get(), 0), R.id.rv_home_new), 1, R.id.tv_title).toString());
        assertEquals("[文旅]壶口瀑布迎来观赏最佳期", text(list(homeTab(main.get(), 10), R.id.rv_lz), 0, R.id.tv_title).toString());
        close(main);

        // After logging in, the home tab asks with the user's id and shows the user's own channels too.
        newUserLoggedIn("9101");
        addChannel("9101", "106");
        main = startMain();
        assertEquals("大同市", tabTitles(homeTabs()).get(12));
    }

    @Test
    public void j10_locationShowsLocatedCityAndThePickedOne() {
        System.setProperty("sxcz.city", "大同市");
        try {
            main = startMain();
        } finally {
            System.clearProperty("sxcz.city");
        }
        TextView location = main.get().findViewById(R.id.tv_location);
        assertEquals("大同市", location.getText().toString());

        tap(main.get().findViewById(R.id.ll_logo));
        Intent pick = opened(main.get(), CityActivity.class);
        ActivityController<CityActivity> city = start(CityActivity.class, pick);
        other = city;
        ListView cities = city.get().findViewById(R.id.lv_city);
        assertEquals(11, cities.getCount());
        cities.performItemClick(null, 7, 7);
        assertTrue(city.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city.get()).getResultCode());
        shadowOf(main.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(city.get()).getResultIntent());
        assertEquals("晋中市", location.getText().toString());
    }

    @Test
    public void j11_searchShowsPagedResultsForTheWordsAndOpensOne() {
        main = startMain();
        tap(main.get().findViewById(R.id.ll_speak));
        ActivityController<SearchActivity> search = start(SearchActivity.class, opened(main.get(), SearchActivity.class));
        other = search;
        SearchActivity s = search.get();
        TextView words = s.findViewById(R.id.et_search);

        words.setText("  ");
        tap(s.findViewById(R.id.ll_search));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        RecyclerView results = list(s.getWindow().getDecorView(), R.id.rv_content);
        assertEquals(0, results.getAdapter().getItemCount());

        words.setText("山西");
        tap(s.findViewById(R.id.ll_search));
        assertEquals(10, rows(results, 0));
        pullUp(results);
        assertEquals(20, rows(results, 0));
        for (int i = 0; i < 20; i += 7) {
            assertTrue(text(results, i, R.id.tv_title).toString().contains("山西"));
        }
        String first = text(results, 0, R.id.tv_title).toString();
        tap(results, 0, R.id.ll_home);
        assertEquals(first, articleTitle(opened(s, WebVIewDetailActivity.class)));
    }

    private RecyclerView chosen(HomeAddActivity add) {
        return list(row(list(add.getWindow().getDecorView(), R.id.rv_add_tag), 0), R.id.rv_del_tag);
    }

    @Test
    public void j12_addAndRemoveAChannelChangesTheHomeTabs() {
        newUserLoggedIn("9102");
        main = startMain();
        tap(main.get().findViewById(R.id.ll_add_title));
        ActivityController<HomeAddActivity> c = start(HomeAddActivity.class, opened(main.get(), HomeAddActivity.class));
        RecyclerView candidates = list(c.get().getWindow().getDecorView(), R.id.rv_add_tag);
        assertEquals("太原市", text(candidates, 1, R.id.tv_name).toString());
        tap(candidates, 1, R.id.tv_name);
        tap(row(candidates, 0).findViewById(R.id.tv_ok));
        assertTrue(c.get().isFinishing());
        assertEquals("太原市", tabTitles(homeTabs()).get(12));
        close(c);

        c = start(HomeAddActivity.class, new Intent(main.get(), HomeAddActivity.class));
        other = c;
        assertNotEquals("太原市", text(list(c.get().getWindow().getDecorView(), R.id.rv_add_tag), 1, R.id.tv_name).toString());
        RecyclerView chosen = chosen(c.get());
        assertEquals("太原市", text(chosen, 13, R.id.tv_name).toString());
        assertEquals(View.VISIBLE, row(chosen, 13).findViewById(R.id.iv_delele).getVisibility());
        tap(chosen, 13, R.id.ll_tag);
        assertTrue(c.get().isFinishing());
        assertEquals(CHANNELS, tabTitles(homeTabs()));
    }

    @Test
    public void j12_rulesLoginFirstPickOneAtMostTwentyAndServerRefusal() throws Exception {
        main = startMain();
        tap(main.get().findViewById(R.id.ll_add_title));
        opened(main.get(), LoginActivity.class);
        close(main);

        newUserLoggedIn("9103");
        for (String city : new String[]{"106", "109", "112", "115", "118", "121", "124", "127"}) {
            addChannel("9103", city);
        }
        main = startMain();
        ActivityController<HomeAddActivity> c = start(HomeAddActivity.class, new Intent(main.get(), HomeAddActivity.class));
        other = c;
        RecyclerView candidates = list(c.get().getWindow().getDecorView(), R.id.rv_add_tag);
        View ok = row(candidates, 0).findViewById(R.id.tv_ok);
        tap(ok);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tap(candidates, 1, R.id.tv_name);
        tap(ok);
        assertEquals("最多能添加10个标签！", ShadowToast.getTextOfLatestToast());
        assertFalse(c.get().isFinishing());

        // 文旅 is one of the server's own channels: it refuses to remove it and the screen stays.
        RecyclerView chosen = chosen(c.get());
        assertEquals("文旅", text(chosen, 11, R.id.tv_name).toString());
        tap(chosen, 11, R.id.ll_tag);
        assertFalse(c.get().isFinishing());
        assertEquals(20, tabTitles(homeTabs()).size());
    }

    @Test
    public void j13_recommendedFeedSliderPinnedPagesBannerAndWhatEachOpens() {
        main = startMain();
        MainActivity a = main.get();
        View page = homeTab(a, 0);
        RecyclerView feed = list(page, R.id.rv_home_new);
        assertEquals(View.VISIBLE, row(feed, 1).findViewById(R.id.tv_zhiding).getVisibility());
        assertEquals(View.GONE, row(feed, 3).findViewById(R.id.tv_zhiding).getVisibility());
        assertEquals(10, rows(feed, 1));
        pullUp(feed);
        pullUp(feed);
        assertEquals(25, rows(feed, 1));
        assertEquals("没有更多数据了", ((TextView) row(feed, 26)).getText().toString());

        tap(feed, 2, R.id.ll_home);
        assertEquals("山西出台支持民营经济发展二十条措施", articleTitle(opened(a, WebVIewDetailActivity.class)));

        View header = row(feed, 0);
        ViewGroup slider = (ViewGroup) ((ViewGroup) header.findViewById(R.id.vp_home_tj)).getChildAt(0);
        assertEquals(5, ((android.support.v4.view.ViewPager) slider).getAdapter().getCount());
        tap(slider.getChildAt(0));
        opened(a, WebVIewDetailActivity.class);

        ViewFlipper headlines = (ViewFlipper) ((ViewGroup) header.findViewById(R.id.tv_banner)).getChildAt(0);
        assertEquals(10, headlines.getChildCount());
        assertEquals("我省发布今年重点工程项目清单", ((TextView) headlines.getCurrentView()).getText().toString());
        tap(headlines);
        Intent play = opened(a, HomeHotPlayVideoActivity.class);
        assertEquals(0, play.getIntExtra("index", -1));
        assertEquals(10, ((List<?>) play.getSerializableExtra("hotList")).size());
        headlines.setDisplayedChild(6);
        tap(headlines);
        assertEquals("山西文旅消费季启动", opened(a, Html5Activity.class).getStringExtra("title"));

        tap(header.findViewById(R.id.tv_more_tv));
        opened(a, HotDataActivity.class);
        tap(((ViewGroup) header.findViewById(R.id.tv_more)).getChildAt(0));
        opened(a, HotDataActivity.class);
    }

    @Test
    public void j9_j13_failedLoadsLeaveNoTabsOrMarkTheFooter() {
        AppServer.server().setFailing("GET_HOME_NEWS", true);
        main = startMain();
        assertEquals(0, homeTabs().getTabCount());
        close(main);

        AppServer.server().setFailing("GET_HOME_NEWS", false);
        main = startMain();
        RecyclerView feed = list(homeTab(main.get(), 0), R.id.rv_home_new);
        AppServer.server().setFailing("GET_NEWS", true);
        pullUp(feed);
        assertEquals(10, rows(feed, 1));
        assertEquals("加载失败，点击重试", ((TextView) row(feed, 11)).getText().toString());
    }
}
