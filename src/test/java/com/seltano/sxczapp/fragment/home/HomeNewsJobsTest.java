package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.fragment.home.HomeScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.HomeHotPlayVideoActivity;
import com.seltano.sxczapp.activity.HotDataActivity;
import com.seltano.sxczapp.activity.Html5Activity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RecentActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;

/** Jobs J14-J17 of the home tab: epidemic list, rolling news, recent ranking, fixed sub-tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeNewsJobsTest {

    private ActivityController<MainActivity> main;
    private ActivityController<?> other;

    @Before
    public void setUp() {
        AppServer.start();
        loggedOut();
        main = startMain();
    }

    @After
    public void tearDown() {
        close(other);
        close(main);
    }

    @Test
    public void j14_epidemicListPagesAndOpensLinksOrThePlayer() {
        View feed = homeTab(main.get(), 0);
        tap(row(list(feed, R.id.rv_home_new), 0).findViewById(R.id.tv_more_tv));
        ActivityController<HotDataActivity> c = start(HotDataActivity.class, opened(main.get(), HotDataActivity.class));
        other = c;
        HotDataActivity hot = c.get();
        assertEquals("疫情直通车", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = list(hot.getWindow().getDecorView(), R.id.rv_government);
        assertEquals(10, rows(rv, 0));
        pullUp(rv);
        assertEquals(12, rows(rv, 0));

        tap(rv, 6, R.id.ll_home);
        Intent link = opened(hot, Html5Activity.class);
        assertEquals("山西文旅消费季启动", link.getStringExtra("title"));
        assertTrue(link.getStringExtra("url").endsWith("files/hot_4.html"));
        tap(rv, 1, R.id.ll_home);
        Intent play = opened(hot, HomeHotPlayVideoActivity.class);
        assertEquals(1, play.getIntExtra("index", -1));
        assertEquals(12, ((List<?>) play.getSerializableExtra("hotList")).size());
    }

    @Test
    public void j15_rollingNewsShowsColumnPrefixPagesAndOpens() {
        View roll = homeTab(main.get(), 1);
        RecyclerView rv = list(roll, R.id.rv_home_roll);
        CharSequence pinned = text(rv, 0, R.id.tv_title);
        assertEquals("[热点]省委常委会召开会议", pinned.toString());
        assertEquals(1, ((Spanned) pinned).getSpans(0, 4, ForegroundColorSpan.class).length);
        assertEquals("[热点]我省启动防汛应急响应", text(rv, 1, R.id.tv_title).toString());
        assertEquals("[要闻]我国成功发射新一代气象卫星", text(rv, 3, R.id.tv_title).toString());
        assertEquals(10, rows(rv, 0));
        pullUp(rv);
        assertEquals(14, rows(rv, 0));

        tap(rv, 1, R.id.ll_home);
        assertEquals("我省启动防汛应急响应", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));
        tap(roll.findViewById(R.id.tv_threeday));
        opened(main.get(), RecentActivity.class);
    }

    @Test
    public void j16_recentRankingByDayThreeDaysAndWeek() {
        ActivityController<RecentActivity> c = start(RecentActivity.class, null);
        other = c;
        RecentActivity recent = c.get();
        TabLayout tabs = recent.findViewById(R.id.tab_roll);
        assertEquals(Arrays.asList("一天", "三天", "一周"), tabTitles(tabs));
        RecyclerView rv = list(recent.getWindow().getDecorView(), R.id.rv_day_roll);
        assertEquals("1", text(rv, 0, R.id.tv_title_num).toString());
        assertEquals("全省疫情防控形势总体平稳", text(rv, 0, R.id.tv_content).toString());
        tabs.getTabAt(1).select();
        assertEquals("我省发布今年重点工程项目清单", text(rv, 0, R.id.tv_content).toString());
        tabs.getTabAt(2).select();
        assertEquals("太原至忻州城际铁路通车", text(rv, 0, R.id.tv_content).toString());

        tabs.getTabAt(0).select();
        tap(rv, 0, R.id.ll_roll_day);
        assertEquals("全省疫情防控形势总体平稳", articleTitle(opened(recent, WebVIewDetailActivity.class)));
        tap(rv, 1, R.id.ll_roll_day);
        assertEquals("直通车：高考报名今日开始", articleTitle(opened(recent, RelatedVideoWebActivity.class)));
    }

    @Test
    public void j17_fixedSubTabsListTheirCategories() {
        View focus = homeTab(main.get(), 2);
        assertEquals(Arrays.asList("本省", "国内", "国际"), tabTitles((TabLayout) focus.findViewById(R.id.tab_jd)));
        View own = tab(focus, R.id.tab_jd, R.id.vp_jd, 0).getView();
        assertEquals("省城新增十所公办幼儿园", text(list(own, R.id.rv_home_jd), 0, R.id.tv_title).toString());
        RecyclerView world = list(tab(focus, R.id.tab_jd, R.id.vp_jd, 2).getView(), R.id.rv_home_jd);
        assertEquals(3, world.getAdapter().getItemCount() - 1);
        tap(world, 0, R.id.ll_home);
        assertEquals("联合国气候大会开幕", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));

        View seen = homeTab(main.get(), 3);
        assertEquals(Arrays.asList("央媒", "外省", "网媒"), tabTitles((TabLayout) seen.findViewById(R.id.tab_see_shanxi)));
        View central = tab(seen, R.id.tab_see_shanxi, R.id.vp_see_shanxi, 0).getView();
        assertEquals("人民日报：山西转型发展步伐坚实", text(list(central, R.id.rv_home_jd), 0, R.id.tv_title).toString());

        RecyclerView party = list(homeTab(main.get(), 4), R.id.rv_home_jd);
        assertEquals("[党建要闻]我省开展主题党日活动", text(party, 0, R.id.tv_title).toString());
        tap(party, 0, R.id.ll_home);
        assertEquals("我省开展主题党日活动", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));
    }
}
