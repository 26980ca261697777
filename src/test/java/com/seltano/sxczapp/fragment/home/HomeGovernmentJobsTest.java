package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.fragment.home.HomeScreens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.ChangeCityActivity;
import com.seltano.sxczapp.activity.GovernmentActivity;
import com.seltano.sxczapp.activity.HomePeopleDetailActivity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import stubserver.AppServer;

/** Jobs J18-J23 of the home tab: leaders, personnel and policy, departments, cities, own channels. */
@RunWith(RobolectricTestRunner.class)
public class HomeGovernmentJobsTest {

    private ActivityController<MainActivity> main;
    private ActivityController<?> other;

    @Before
    public void setUp() {
        AppServer.start();
        loggedOut();
    }

    @After
    public void tearDown() {
        close(other);
        close(main);
    }

    private View ministryTab(int i) {
        main = startMain();
        View ministries = homeTab(main.get(), 6);
        assertEquals(Arrays.asList("领导", "人事", "政策法规"), tabTitles((TabLayout) ministries.findViewById(R.id.tab_policy)));
        return tab(ministries, R.id.tab_policy, R.id.vp_policy, i).getView();
    }

    private static String title(View screen) {
        return ((TextView) screen.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void j18_ministryLeadersByGroupOpenTheirDetail() {
        RecyclerView groups = list(ministryTab(0), R.id.rv_people);
        assertEquals("省委领导", text(groups, 0, R.id.tv_title).toString());
        assertEquals("省政府领导", text(groups, 1, R.id.tv_title).toString());
        RecyclerView leaders = list(row(groups, 0), R.id.rv_title);
        assertEquals("王建国", text(leaders, 0, R.id.tv_name).toString());
        assertEquals("省委书记", text(leaders, 0, R.id.tv_zhiwu).toString());
        tap(leaders, 0, R.id.ll_people);
        Intent detail = opened(main.get(), HomePeopleDetailActivity.class);
        assertEquals("L01", detail.getStringExtra("id"));
        assertEquals("王建国", detail.getStringExtra("name"));
        assertTrue(detail.getStringExtra("intro").startsWith("王建国，男"));
        assertNotNull(detail.getStringExtra("forHistory"));
        assertNotNull(detail.getStringExtra("head_url"));
    }

    @Test
    public void j19_personnelAndPolicyNewsWithTheirThreeFilters() {
        View personnel = ministryTab(1);
        RecyclerView rv = list(personnel, R.id.rv_home_roll);
        assertEquals(3, rows(rv, 0));
        tap(personnel.findViewById(R.id.tv_central));
        assertEquals("中央任命一批新的部委领导", text(rv, 0, R.id.tv_title).toString());
        tap(personnel.findViewById(R.id.tv_out_province));
        assertEquals("河北省公布一批人事任免", text(rv, 0, R.id.tv_title).toString());
        tap(rv, 0, R.id.ll_home);
        assertEquals("河北省公布一批人事任免", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));

        View ministries = homeTab(main.get(), 6);
        View policy = tab(ministries, R.id.tab_policy, R.id.vp_policy, 2).getView();
        RecyclerView laws = list(policy, R.id.rv_home_roll);
        assertEquals("国务院印发关于加快发展数字经济的意见", text(laws, 0, R.id.tv_title).toString());
        tap(policy.findViewById(R.id.tv_province));
        assertEquals("山西省乡村振兴促进条例施行", text(laws, 0, R.id.tv_title).toString());
        tap(policy.findViewById(R.id.tv_out_province));
        assertEquals(2, rows(laws, 0));
        assertEquals("一图读懂我省惠企政策", text(laws, 0, R.id.tv_title).toString());
    }

    @Test
    public void j20_leaderDetailShowsRelatedNewsPagedAndProfile() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomePeopleDetailActivity.class)
                .putExtra("id", "L01").putExtra("name", "王建国").putExtra("present", "省委书记")
                .putExtra("forHistory", "曾任县委书记").putExtra("intro", "王建国，男").putExtra("head_url", "files/l01.png");
        ActivityController<HomePeopleDetailActivity> c = start(HomePeopleDetailActivity.class, intent);
        other = c;
        HomePeopleDetailActivity a = c.get();
        assertEquals("王建国", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("省委书记", ((TextView) a.findViewById(R.id.tv_zhiwu)).getText().toString());
        View root = a.getWindow().getDecorView();
        assertEquals(Arrays.asList("相关新闻", "个人简介"), tabTitles((TabLayout) a.findViewById(R.id.tab_self)));
        RecyclerView news = list(tab(root, R.id.tab_self, R.id.vp_vip_self, 0).getView(), R.id.rv_people_news);
        assertEquals(10, rows(news, 0));
        pullUp(news);
        assertEquals(12, rows(news, 0));
        assertTrue(text(news, 0, R.id.tv_title).toString().contains("王建国"));
        tap(news, 0, R.id.ll_home);
        assertTrue(articleTitle(opened(a, WebVIewDetailActivity.class)).contains("王建国"));

        View profile = tab(root, R.id.tab_self, R.id.vp_vip_self, 1).getView();
        assertEquals("王建国，男", ((TextView) profile.findViewById(R.id.tv_jianjie)).getText().toString());
        assertEquals("曾任县委书记", ((TextView) profile.findViewById(R.id.tv_history)).getText().toString());
    }

    @Test
    public void j21_departmentsAndCountiesExpandAndOpenTheirNews() {
        main = startMain();
        View depts = homeTab(main.get(), 7);
        RecyclerView one = list(depts, R.id.rv_one);
        RecyclerView two = list(depts, R.id.rv_two);
        assertEquals(6, one.getAdapter().getItemCount());
        assertEquals("发展和改革委员会", text(one, 0, R.id.tv_title).toString());
        assertEquals("能源局", text(two, 1, R.id.tv_title).toString());
        tap(two, 0, R.id.rl_open);
        assertEquals("A01A23A01A01", opened(main.get(), GovernmentActivity.class).getStringExtra("code"));

        tap(one, 1, R.id.rl_open);
        Intent edu = opened(main.get(), GovernmentActivity.class);
        assertEquals("教育厅", edu.getStringExtra("title"));
        ActivityController<GovernmentActivity> c = start(GovernmentActivity.class, edu);
        other = c;
        assertEquals("教育厅", title(c.get().getWindow().getDecorView()));
        RecyclerView news = list(c.get().getWindow().getDecorView(), R.id.rv_government);
        assertEquals(2, rows(news, 0));
        tap(news, 0, R.id.ll_home);
        assertEquals("教育厅推进重点项目建设", articleTitle(opened(c.get(), WebVIewDetailActivity.class)));

        View counties = homeTab(main.get(), 9);
        one = list(counties, R.id.rv_one);
        two = list(counties, R.id.rv_two);
        assertEquals("清徐县", text(two, 0, R.id.tv_title).toString());
        tap(one, 1, R.id.rl_open);
        assertEquals("阳高县", text(two, 0, R.id.tv_title).toString());
        tap(two, 0, R.id.rl_open);
        Intent county = opened(main.get(), GovernmentActivity.class);
        assertEquals("A01A13A02A01", county.getStringExtra("code"));
        assertEquals("阳高县", county.getStringExtra("title"));
    }

    @Test
    public void j22_cityNewsByCityAndTheCityLeaders() {
        main = startMain();
        View cities = homeTab(main.get(), 8);
        RecyclerView strip = list(cities, R.id.rv_city);
        RecyclerView news = list(cities, R.id.rv_content);
        assertEquals(11, strip.getAdapter().getItemCount());
        assertEquals("太原市开展春季招聘会", text(news, 0, R.id.tv_title).toString());
        tap(strip, 1, R.id.ll_all);
        assertEquals(6, rows(news, 0));
        assertEquals("阳高县老旧小区改造全面启动", text(news, 0, R.id.tv_title).toString());
        tap(news, 0, R.id.ll_home);
        assertEquals("阳高县老旧小区改造全面启动", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));

        tap(cities.findViewById(R.id.tv_home_city));
        Intent change = opened(main.get(), ChangeCityActivity.class);
        assertEquals("106", change.getStringExtra("category"));
        ActivityController<ChangeCityActivity> c = start(ChangeCityActivity.class, change);
        other = c;
        assertEquals("本市政情", title(c.get().getWindow().getDecorView()));
        RecyclerView leaders = list(c.get().getWindow().getDecorView(), R.id.rv_lingdao_top);
        assertEquals("周国强", text(leaders, 0, R.id.tv_name).toString());
        assertEquals("大同市市长", text(leaders, 1, R.id.tv_zhiwu).toString());
        tap(leaders, 0, R.id.ll_people);
        assertEquals("L09", opened(c.get(), HomePeopleDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void j23_userAddedChannelListsItsNewsPagedAndOpensThem() throws Exception {
        newUserLoggedIn("9201");
        addChannel("9201", "103");
        main = startMain();
        assertEquals("太原市", tabTitles((TabLayout) main.get().findViewById(R.id.tab_home)).get(12));
        RecyclerView rv = list(homeTab(main.get(), 12), R.id.rv_lz);
        assertEquals("[太原市]太原市开展春季招聘会", text(rv, 0, R.id.tv_title).toString());
        assertEquals(10, rows(rv, 0));
        pullUp(rv);
        assertEquals(15, rows(rv, 0));
        tap(rv, 0, R.id.ll_home);
        assertEquals("太原市开展春季招聘会", articleTitle(opened(main.get(), WebVIewDetailActivity.class)));
    }
}
