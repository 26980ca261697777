package com.seltano.sxczapp.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.LoginActivity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.activity.WebVIewDetailActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.AppServer;

/** J29–J31: the VIP area behind MainActivity's centre tab. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        AppServer.start();
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    @Test
    public void j29_vipUserOpensTheVipAreaWhichRefreshesTheStoredUser() {
        MainActivity a = logIn("13800000002", "1002");
        SpUtil.put("present", "旧职务");
        View know = openVip(a);
        assertEquals("VIP专享", ((TextView) know.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = know.findViewById(R.id.tab_know);
        assertEquals(4, tabs.getTabCount());
        assertEquals("个人专区", tabs.getTabAt(0).getText());
        assertEquals("数据定制", tabs.getTabAt(3).getText());
        assertEquals("省政府办公厅信息处处长", SpUtil.getString("present"));
        assertTrue(SpUtil.getString("vip_User").contains("\"userId\":\"1002\""));
    }

    @Test
    public void j30_vipContentListsByTypePagedAndEachItemOpensItsDetail() {
        MainActivity a = logIn("13800000002", "1002");
        View know = openVip(a);
        RecyclerView rv = list(page(know, R.id.tab_know, R.id.vp_see_know, 1));
        assertEquals(10, rows(rv));
        assertEquals("省领导调研重点项目建设（第3期）", text(rv, 0, R.id.tv_title));
        pullUp(rv);
        assertEquals(12, rows(rv));
        RecyclerView rv3 = list(page(know, R.id.tab_know, R.id.vp_see_know, 2));
        assertEquals("【外省】外省优化营商环境典型案例", text(rv3, 0, R.id.tv_title));
        // Back on 政务动态, the refetch starts again from page 1 instead of adding page 2 twice.
        rv = list(page(know, R.id.tab_know, R.id.vp_see_know, 1));
        assertEquals(10, rows(rv));

        tap(rv, 0);
        Intent text = shadowOf(a).getNextStartedActivity();
        assertEquals(WebVIewDetailActivity.class.getName(), text.getComponent().getClassName());
        HomeTJDetail.DetailItem item = ((HomeTJDetail) text.getSerializableExtra("item")).getItem();
        assertEquals("省领导调研重点项目建设（第3期）", item.getTitle());
        assertTrue(item.getContent().contains("省领导调研重点项目建设"));
        ActivityController<WebVIewDetailActivity> detail = Robolectric.buildActivity(WebVIewDetailActivity.class, text).setup();
        assertEquals("省领导调研重点项目建设（第3期）", ((TextView) detail.get().findViewById(R.id.tv_detail_title)).getText().toString());
        detail.pause().stop().destroy();
        tap(rv, 2);
        Intent video = shadowOf(a).getNextStartedActivity();
        assertEquals(RelatedVideoWebActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(((HomeTJDetail) video.getSerializableExtra("item")).getItem().getLink().endsWith("files/v1176.mp4"));
    }

    @Test
    public void j31_personalZoneShowsHeaderExclusiveNewsAndCollection() throws Exception {
        collect("1002", "1237");
        MainActivity a = logIn("13800000002", "1002");
        View self = page(openVip(a), R.id.tab_know, R.id.vp_see_know, 0);
        assertEquals("李华", ((TextView) self.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("省政府办公厅信息处处长", ((TextView) self.findViewById(R.id.tv_zhiwu)).getText().toString());
        RecyclerView news = list(page(self, R.id.tab_self, R.id.vp_vip_self, 0));
        assertEquals(5, rows(news));
        assertEquals("专属：营商环境评价结果解读", text(news, 0, R.id.tv_title));
        RecyclerView mine = list(page(self, R.id.tab_self, R.id.vp_vip_self, 1));
        assertEquals("人民日报头版：坚定不移推进高质量发展", text(mine, 0, R.id.tv_title));
        tap(mine, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("人民日报头版：坚定不移推进高质量发展",
                ((HomeTJDetail) open.getSerializableExtra("item")).getItem().getTitle());
    }

    @Test
    public void vipAreaRules_nonVipTurnedAway_failedRequestsKeepStateAndStopSpinner() {
        MainActivity plain = logIn("13800000001", "1001");
        plain.findViewById(R.id.iv_home_center).performClick();
        AppServer.await();
        assertEquals("您还不是VIP用户", ShadowToast.getTextOfLatestToast());
        assertNull(find(plain, KnowFragment.class));
        main.pause().stop().destroy();
        main = null;

        MainActivity a = logIn("13800000002", "1002");
        SpUtil.put("present", "旧职务");
        AppServer.server().setFailing("LOGIN_USER", true);
        AppServer.server().setFailing("getVipContent", true);
        try {
            View know = openVip(a);
            View dyn = page(know, R.id.tab_know, R.id.vp_see_know, 1);
            assertEquals(0, rows(list(dyn)));
            assertFalse(((SwipeRefreshLayout) dyn.findViewById(R.id.srl_home_vip)).isRefreshing());
            assertEquals("旧职务", SpUtil.getString("present"));
        } finally {
            AppServer.server().setFailing("LOGIN_USER", false);
            AppServer.server().setFailing("getVipContent", false);
        }
    }

    // ---- steps ----

    /** Logs in on LoginActivity as the user does and starts the MainActivity it opens. */
    private MainActivity logIn(String phone, String id) {
        AppServer.server().setBoundEquipment(id, null);
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.get().findViewById(R.id.et_password)).setText("123456");
        login.get().findViewById(R.id.tv_login).performClick();
        AppServer.await();
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        AppServer.await();
        return main.get();
    }

    /** Taps the centre tab; returns the VIP area's view. */
    private View openVip(MainActivity a) {
        a.findViewById(R.id.iv_home_center).performClick();
        AppServer.await();
        return find(a, KnowFragment.class).getView();
    }

    private static Fragment find(MainActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        return null;
    }

    /** Taps tab i of the screen's TabLayout and returns the view of the page it shows. */
    private static View page(View screen, int tabsId, int pagerId, int i) {
        ((TabLayout) screen.findViewById(tabsId)).getTabAt(i).select();
        AppServer.await();
        ViewPager vp = screen.findViewById(pagerId);
        return ((TabFragmentAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(View page) {
        return laidOut((RecyclerView) page.findViewById(R.id.rv_home_vip));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static int rows(RecyclerView rv) {
        return ((com.github.library.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static String text(RecyclerView rv, int pos, int id) {
        View row = laidOut(rv).findViewHolderForAdapterPosition(pos).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void tap(RecyclerView rv, int pos) {
        laidOut(rv).findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.ll_home).performClick();
        AppServer.await();
    }

    /** Scrolls to the footer, as the user does at the end of the list, so the next page loads. */
    private static void pullUp(RecyclerView rv) {
        laidOut(rv).scrollToPosition(rv.getAdapter().getItemCount() - 1);
        laidOut(rv);
        AppServer.await();
        laidOut(rv);
    }

    /** The server holds content as a favourite of the user (data the test gives it). */
    private static void collect(String userId, String contentId) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(AppServer.server().getBaseUrl() + "api/getCollect")
                .post(new FormBody.Builder().add("collect", "1").add("id", contentId).add("userId", userId).build())
                .build()).execute().close();
    }
}
