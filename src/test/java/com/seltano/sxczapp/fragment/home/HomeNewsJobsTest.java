/*
 * Tests the news side of the home screen, with MainActivity started before each test. It covers
 * the epidemic list opened from the recommended feed's header, the rolling news channel (tab 1),
 * the recent ranking in RecentActivity and JinQiActivity, and the fixed sub-tab channels 2 to 4.
 * Paged lists are checked with a failed page that comes on retry and a refused refresh that
 * empties the list. Each tapped row's opened intent is checked for the screen and the article it
 * carries.
 */
package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.*;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The home tab: epidemic list, rolling news, recent ranking, fixed sub-tabs. */
public class HomeNewsJobsTest extends HomeScreens {

    @Before
    public void startHome() {
        main = startMain();
    }

    @Test
    public void epidemicListPagesAndOpensLinksOrThePlayer() throws Exception {
        // Row 0 of the recommended list is the header. Its more link opens HotDataActivity.
        tap(row(list(homeTab(main.get(), 0), R.id.rv_home_new), 0).findViewById(R.id.tv_more_tv));
        HotDataActivity hot = open(HotDataActivity.class, opened(main.get(), HotDataActivity.class));
        assertEquals("疫情直通车", text(root(hot), R.id.tv_title));
        RecyclerView rv = list(root(hot), R.id.rv_government);
        assertEquals(10, rows(rv));
        pullUpFailingThenRetry(rv, "GET_NEWS");
        // Ten rows, then two more from the retried page.
        assertEquals(12, rows(rv));

        tap(rv, 1, R.id.ll_home);
        Intent play = opened(hot, HomeHotPlayVideoActivity.class);
        // The player gets the tapped position and every row loaded so far, all 12, not only the
        // visible page.
        assertEquals(1, play.getIntExtra("index", -1));
        assertEquals(12, ((List<?>) play.getSerializableExtra("hotList")).size());

        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(hot.findViewById(R.id.srl_government), "GET_NEWS");
        assertEquals(0, rows(rv));
        rv.scrollBy(0, rv.getHeight());
    }

    @Test
    public void rollingNewsShowsColumnPrefixPagesAndOpens() throws Exception {
        View roll = homeTab(main.get(), 1);
        RecyclerView rv = list(roll, R.id.rv_home_roll);
        CharSequence pinned = ((TextView) row(rv, 0).findViewById(R.id.tv_title)).getText();
        assertEquals("[热点]省委常委会召开会议", pinned.toString());
        // Only the bracketed column prefix, the first four characters, is coloured: exactly one
        // ForegroundColorSpan covers that range.
        assertEquals(1, ((Spanned) pinned).getSpans(0, 4, ForegroundColorSpan.class).length);
        assertEquals("[热点]我省启动防汛应急响应", text(rv, 1, R.id.tv_title));
        assertEquals("[要闻]我国成功发射新一代气象卫星", text(rv, 3, R.id.tv_title));
        assertEquals(10, rows(rv));
        pullUpFailingThenRetry(rv, "GET_NEWS"); // the retry brings the page that failed
        // 14 rows, 10 then 4 after the retry.
        assertEquals(14, rows(rv));

        tap(rv, 1, R.id.ll_home);
        // The opened article carries the title without the column prefix.
        assertEquals("我省启动防汛应急响应", article(opened(main.get(), WebVIewDetailActivity.class)));
        tap(roll.findViewById(R.id.tv_threeday));
        opened(main.get(), RecentActivity.class);
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(roll.findViewById(R.id.srl_home_roll), "GET_NEWS");
        assertEquals(0, rows(rv));
        rv.scrollBy(0, rv.getHeight());
    }

    @Test
    public void recentRankingByDayThreeDaysAndWeek() throws Exception {
        // RecentActivity is opened with no intent, as it needs no extras.
        RecentActivity recent = open(RecentActivity.class, null);
        TabLayout tabs = recent.findViewById(R.id.tab_roll);
        assertEquals(Arrays.asList("一天", "三天", "一周"), tabTitles(tabs));
        RecyclerView rv = list(root(recent), R.id.rv_day_roll);
        assertEquals("1", text(rv, 0, R.id.tv_title_num));
        assertEquals("全省疫情防控形势总体平稳", text(rv, 0, R.id.tv_content));
        // Each tab reloads the same RecyclerView, so rv keeps reading the shown ranking.
        tabs.getTabAt(1).select();
        assertEquals("我省发布今年重点工程项目清单", text(rv, 0, R.id.tv_content));
        tabs.getTabAt(2).select();
        assertEquals("太原至忻州城际铁路通车", text(rv, 0, R.id.tv_content));

        tabs.getTabAt(0).select();
        tap(rv, 0, R.id.ll_roll_day);
        assertEquals("全省疫情防控形势总体平稳", article(opened(recent, WebVIewDetailActivity.class)));
        // The second row opens RelatedVideoWebActivity rather than the web detail, so the screen
        // depends on the row.
        tap(rv, 1, R.id.ll_roll_day);
        assertEquals("直通车：高考报名今日开始", article(opened(recent, RelatedVideoWebActivity.class)));
        SwipeRefreshLayout srl = recent.findViewById(R.id.srl_home_roll);
        pullDown(srl);
        // A refresh that completes leaves the spinner stopped.
        assertFalse(srl.isRefreshing());

        // The same ranking by tab on JinQiActivity.
        int oneDay = rows(rv);
        tabs.getTabAt(1).select();
        int threeDays = rows(rv);
        JinQiActivity jinqi = open(JinQiActivity.class, null);
        RecyclerView days = list(root(jinqi), R.id.rv_home_jinqi);
        // JinQiActivity must list as many rows per tab as RecentActivity showed for one day and
        // for three days.
        assertEquals(oneDay, rows(days));
        ((TabLayout) jinqi.findViewById(R.id.tab_jinqi)).getTabAt(1).select();
        assertEquals(threeDays, rows(days));
    }

    @Test
    public void fixedSubTabsListTheirCategories() throws Exception {
        View focus = homeTab(main.get(), 2);
        assertEquals(Arrays.asList("本省", "国内", "国际"), tabTitles(focus.findViewById(R.id.tab_jd)));
        View own = tab(focus, R.id.tab_jd, R.id.vp_jd, 0);
        assertEquals("省城新增十所公办幼儿园", text(list(own, R.id.rv_home_jd), 0, R.id.tv_title));
        RecyclerView province = list(own, R.id.rv_home_jd);
        pullUpFailingThenRetry(province, "GET_NEWS"); // the retry brings the page that failed
        // 20 rows: the retried second page is a full ten.
        assertEquals(20, rows(province));
        pullDownRefused(own.findViewById(R.id.srl_home_jd), "GET_NEWS");
        assertEquals(0, rows(province));
        province.scrollBy(0, province.getHeight());
        // Sub-tab 2 of the same pager holds three items.
        RecyclerView world = list(tab(focus, R.id.tab_jd, R.id.vp_jd, 2), R.id.rv_home_jd);
        assertEquals(3, rows(world));
        tap(world, 0, R.id.ll_home);
        assertEquals("联合国气候大会开幕", article(opened(main.get(), WebVIewDetailActivity.class)));

        View central = tab(homeTab(main.get(), 3), R.id.tab_see_shanxi, R.id.vp_see_shanxi, 0);
        assertEquals("人民日报：山西转型发展步伐坚实", text(list(central, R.id.rv_home_jd), 0, R.id.tv_title));

        // The party channel has no sub-tabs. Its list sits directly in the channel page and
        // prefixes titles with the column name.
        RecyclerView party = list(homeTab(main.get(), 4), R.id.rv_home_jd);
        assertEquals("[党建要闻]我省开展主题党日活动", text(party, 0, R.id.tv_title));
        tap(party, 0, R.id.ll_home);
        assertEquals("我省开展主题党日活动", article(opened(main.get(), WebVIewDetailActivity.class)));
    }
}
