/*
 * Tests the government side of the home screen: the ministries channel (home tab 6) with its three
 * sub-tabs, the leader detail screen, departments (7), cities (8), counties (9) and a channel the
 * user added (12). Each test starts MainActivity through HomeScreens and picks channels by tab
 * index. opened returns the intent of the screen an action started, and open drives that screen
 * next. Paged lists are checked by loading a page that first fails and then comes on retry, and by
 * a refused refresh that empties the list.
 */
package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.*;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The home tab: leaders, personnel and policy, departments, cities, own channels. */
public class HomeGovernmentJobsTest extends HomeScreens {

    /**
     * Checks the sub-tab titles on every call so a channel order change fails here. It then
     * returns sub-tab i through the vp_policy pager.
     */
    private View ministryTab(int i) {
        View ministries = homeTab(main.get(), 6);
        assertEquals(Arrays.asList("领导", "人事", "政策法规"), tabTitles(ministries.findViewById(R.id.tab_policy)));
        return tab(ministries, R.id.tab_policy, R.id.vp_policy, i);
    }

    @Test
    public void ministryLeadersByGroupOpenTheirDetail() {
        main = startMain();
        RecyclerView groups = list(ministryTab(0), R.id.rv_people);
        assertEquals("省委领导", text(groups, 0, R.id.tv_title));
        assertEquals("省政府领导", text(groups, 1, R.id.tv_title));
        // Each group row holds its own nested list of leaders. This takes the first group's.
        RecyclerView leaders = list(row(groups, 0), R.id.rv_title);
        assertEquals("王建国", text(leaders, 0, R.id.tv_name));
        assertEquals("省委书记", text(leaders, 0, R.id.tv_zhiwu));
        tap(leaders, 0, R.id.ll_people);
        Intent detail = opened(main.get(), HomePeopleDetailActivity.class);
        // The detail screen gets its id, name and intro as extras from the tapped row.
        assertEquals("L01", detail.getStringExtra("id"));
        assertEquals("王建国", detail.getStringExtra("name"));
        assertTrue(detail.getStringExtra("intro").startsWith("王建国，男"));
    }

    @Test
    public void personnelAndPolicyNewsWithTheirThreeFilters() throws Exception {
        main = startMain();
        View personnel = ministryTab(1);
        RecyclerView rv = list(personnel, R.id.rv_home_roll);
        assertEquals(3, rows(rv));
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(personnel.findViewById(R.id.srl_home_roll), "GET_NEWS");
        assertEquals(0, rows(rv));
        rv.scrollBy(0, rv.getHeight());
        // The central filter reloads the same list in place, so rv still refers to the shown rows.
        tap(personnel.findViewById(R.id.tv_central));
        assertEquals("中央任命一批新的部委领导", text(rv, 0, R.id.tv_title));
        tap(personnel.findViewById(R.id.tv_out_province));
        assertEquals("河北省公布一批人事任免", text(rv, 0, R.id.tv_title));
        tap(rv, 0, R.id.ll_home);
        assertEquals("河北省公布一批人事任免", article(opened(main.get(), WebVIewDetailActivity.class)));

        // Fetches the ministries channel again and asserts its titles again before taking sub-tab
        // 2.
        View policy = ministryTab(2);
        RecyclerView laws = list(policy, R.id.rv_home_roll);
        assertEquals("国务院印发关于加快发展数字经济的意见", text(laws, 0, R.id.tv_title));
        pullDownRefused(policy.findViewById(R.id.srl_home_roll), "GET_NEWS");
        assertEquals(0, rows(laws));
        laws.scrollBy(0, laws.getHeight());
        tap(policy.findViewById(R.id.tv_province));
        assertEquals("山西省乡村振兴促进条例施行", text(laws, 0, R.id.tv_title));
        tap(policy.findViewById(R.id.tv_out_province));
        // The out-of-province filter yields just two laws.
        assertEquals(2, rows(laws));
        assertEquals("一图读懂我省惠企政策", text(laws, 0, R.id.tv_title));
    }

    @Test
    public void leaderDetailShowsRelatedNewsPagedAndProfile() throws Exception {
        // Builds the intent with the extras a leader row passes, so the detail screen can be
        // opened without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomePeopleDetailActivity.class)
                .putExtra("id", "L01").putExtra("name", "王建国").putExtra("present", "省委书记")
                .putExtra("forHistory", "曾任县委书记").putExtra("intro", "王建国，男").putExtra("head_url", "files/l01.png");
        HomePeopleDetailActivity c = open(HomePeopleDetailActivity.class, intent);
        View a = root(c);
        assertEquals("省委书记", text(a, R.id.tv_zhiwu));
        assertEquals(Arrays.asList("相关新闻", "个人简介"), tabTitles(a.findViewById(R.id.tab_self)));
        View related = tab(a, R.id.tab_self, R.id.vp_vip_self, 0);
        RecyclerView news = list(related, R.id.rv_people_news);
        // Ten rows is a full first page. The retried second page adds two more, giving 12.
        assertEquals(10, rows(news));
        pullUpFailingThenRetry(news, "getLeadFigure"); // the retry brings the page that failed
        assertEquals(12, rows(news));
        tap(news, 0, R.id.ll_home);
        assertTrue(article(opened(c, WebVIewDetailActivity.class)).contains("王建国"));
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(related.findViewById(R.id.srl_people_new), "getLeadFigure");
        assertEquals(0, rows(news));
        news.scrollBy(0, news.getHeight());

        // The profile sub-tab shows the intro and forHistory extras as given.
        View profile = tab(a, R.id.tab_self, R.id.vp_vip_self, 1);
        assertEquals("王建国，男", text(profile, R.id.tv_jianjie));
        assertEquals("曾任县委书记", text(profile, R.id.tv_history));
    }

    @Test
    public void departmentsAndCountiesExpandAndOpenTheirNews() {
        main = startMain();
        View depts = homeTab(main.get(), 7);
        // A department list (rv_one) paired with a list of its sub-units (rv_two). A sub-unit row
        // opens GovernmentActivity with its code.
        RecyclerView one = list(depts, R.id.rv_one);
        RecyclerView two = list(depts, R.id.rv_two);
        assertEquals("发展和改革委员会", text(one, 0, R.id.tv_title));
        assertEquals("能源局", text(two, 1, R.id.tv_title));
        tap(two, 0, R.id.rl_open);
        assertEquals("A01A23A01A01", opened(main.get(), GovernmentActivity.class).getStringExtra("code"));

        // Here the second department row opens GovernmentActivity itself, and that intent drives
        // the screen checked next.
        tap(one, 1, R.id.rl_open);
        GovernmentActivity c = open(GovernmentActivity.class, opened(main.get(), GovernmentActivity.class));
        assertEquals("教育厅", text(root(c), R.id.tv_title));
        RecyclerView news = list(root(c), R.id.rv_government);
        assertEquals(2, rows(news));
        tap(news, 0, R.id.ll_home);
        assertEquals("教育厅推进重点项目建设", article(opened(c, WebVIewDetailActivity.class)));

        View counties = homeTab(main.get(), 9);
        one = list(counties, R.id.rv_one);
        two = list(counties, R.id.rv_two);
        assertEquals("清徐县", text(two, 0, R.id.tv_title));
        // In the counties channel, tapping a city row in rv_one replaces the counties listed in
        // rv_two.
        tap(one, 1, R.id.rl_open);
        assertEquals("阳高县", text(two, 0, R.id.tv_title));
        tap(two, 0, R.id.rl_open);
        Intent county = opened(main.get(), GovernmentActivity.class);
        assertEquals("A01A13A02A01", county.getStringExtra("code"));

        // An area with more than a page: a failed page comes on retry.
        GovernmentActivity city = open(GovernmentActivity.class, new Intent(county).putExtra("code", "A01A13A01"));
        RecyclerView cityNews = list(root(city), R.id.rv_government);
        pullUpFailingThenRetry(cityNews, "GET_NEWS");
        // The area has 15 news items: a full page of 10 and a retried page of 5.
        assertEquals(15, rows(cityNews));
    }

    @Test
    public void cityNewsByCityAndTheCityLeaders() throws Exception {
        main = startMain();
        View cities = homeTab(main.get(), 8);
        RecyclerView news = list(cities, R.id.rv_content);
        assertEquals("太原市开展春季招聘会", text(news, 0, R.id.tv_title));
        pullUpFailingThenRetry(news, "GET_NEWS"); // the retry brings the page that failed
        // 15 rows, 10 then 5, after the failed page is retried.
        assertEquals(15, rows(news));
        pullDownRefused(cities.findViewById(R.id.srl_city), "GET_NEWS");
        assertEquals(0, rows(news));
        news.scrollBy(0, news.getHeight());
        // Picking the second city narrows the list to that city's six items.
        tap(list(cities, R.id.rv_city), 1, R.id.ll_all);
        assertEquals(6, rows(news));
        assertEquals("阳高县老旧小区改造全面启动", text(news, 0, R.id.tv_title));
        tap(news, 0, R.id.ll_home);
        assertEquals("阳高县老旧小区改造全面启动", article(opened(main.get(), WebVIewDetailActivity.class)));

        tap(cities.findViewById(R.id.tv_home_city));
        Intent change = opened(main.get(), ChangeCityActivity.class);
        // The city header opens ChangeCityActivity with category "106".
        assertEquals("106", change.getStringExtra("category"));
        ChangeCityActivity c = open(ChangeCityActivity.class, change);
        assertEquals("本市政情", text(root(c), R.id.tv_title));
        RecyclerView leaders = list(root(c), R.id.rv_lingdao_top);
        assertEquals("周国强", text(leaders, 0, R.id.tv_name));
        assertEquals("大同市市长", text(leaders, 1, R.id.tv_zhiwu));
        tap(leaders, 0, R.id.ll_people);
        assertEquals("L09", opened(c, HomePeopleDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void userAddedChannelListsItsNewsPagedAndOpensThem() throws Exception {
        // The user and the channel must exist before MainActivity starts, because the tab list is
        // fetched at start. The added channel lands after the 12 fixed ones, at index 12.
        newUserLoggedIn("9201");
        addChannel("9201", "103");
        main = startMain();
        assertEquals("太原市", tabTitles(main.get().findViewById(R.id.tab_home)).get(12));
        View channel = homeTab(main.get(), 12);
        RecyclerView rv = list(channel, R.id.rv_lz);
        // The list shows the channel name in brackets before each title. The opened article below
        // carries the bare title.
        assertEquals("[太原市]太原市开展春季招聘会", text(rv, 0, R.id.tv_title));
        assertEquals(10, rows(rv));
        pullUpFailingThenRetry(rv, "GET_NEWS"); // the retry brings the page that failed
        assertEquals(15, rows(rv));
        tap(rv, 0, R.id.ll_home);
        assertEquals("太原市开展春季招聘会", article(opened(main.get(), WebVIewDetailActivity.class)));
        // A refresh the server turns down empties the list; it scrolls without an inconsistency.
        pullDownRefused(channel.findViewById(R.id.srl_lz), "GET_NEWS");
        assertEquals(0, rows(rv));
        rv.scrollBy(0, rv.getHeight());
    }
}
