package com.seltano.sxczapp.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.AppServer;

/**
 * Base of the home-tab job tests: the server, a logged-out start, the screens a test opened
 * (closed after it), and the steps the tests share: switch tabs, read and tap list rows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeScreens {

    ActivityController<MainActivity> main;
    ActivityController<?> other;

    @Before
    public void setUpServer() {
        AppServer.start();
        loggedOut();
    }

    @After
    public void closeScreens() {
        AppServer.server().setFailing("GET_HOME_NEWS", false);
        AppServer.server().setFailing("GET_NEWS", false);
        close(other);
        close(main);
        loggedOut();
    }

    static ActivityController<MainActivity> startMain() {
        return start(MainActivity.class, null);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        AppServer.await();
        return c;
    }

    /** Starts the screen as the user reaches it (closing the one opened before); closed after the test. */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        close(other);
        other = start(cls, intent);
        return cls.cast(other.get());
    }

    static void close(ActivityController<?> c) {
        if (c != null) {
            c.pause().stop().destroy();
        }
    }

    static void loggedOut() {
        SpUtil.put("is_login", false);
        SpUtil.put("user_id", "");
    }

    /** A new user of the server, logged in on this device. */
    static void newUserLoggedIn(String id) {
        AppServer.server().addUser(id, "139" + id, "123456", "用户" + id, 1, "2099-12-31");
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", id);
    }

    /** Adds the channel (category id) to the user's home tabs at the server, as HomeAddActivity does. */
    static void addChannel(String userId, String categoryId) throws IOException {
        FormBody body = new FormBody.Builder().add("user_id", userId).add("category_id", categoryId).build();
        FinalOkGo.getClient().newCall(new Request.Builder()
                .url(AppServer.server().getBaseUrl() + "api/addPerson").post(body).build()).execute().close();
    }

    static List<String> tabTitles(View tabLayout) {
        TabLayout tabs = (TabLayout) tabLayout;
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Taps tab i; its page's view once loaded. */
    static View tab(View root, int tabsId, int pagerId, int i) {
        ((TabLayout) root.findViewById(tabsId)).getTabAt(i).select();
        AppServer.await();
        ViewPager vp = root.findViewById(pagerId);
        return ((TabFragmentAdapter) vp.getAdapter()).getItem(i).getView();
    }

    static View homeTab(Activity main, int i) {
        return tab(main.getWindow().getDecorView(), R.id.tab_home, R.id.vp_home, i);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lays the list out over the screen, so the rows that fit exist. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        DisplayMetrics screen = rv.getResources().getDisplayMetrics();
        rv.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return rv;
    }

    static View row(RecyclerView rv, int pos) {
        if (list(rv, rv.getId()).findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            list(rv, rv.getId());
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(RecyclerView rv, int pos, int id) {
        return text(row(rv, pos), id);
    }

    /** Taps, then waits for the requests the tap makes. */
    static void tap(View v) {
        v.performClick();
        AppServer.await();
    }

    static void tap(RecyclerView rv, int pos, int id) {
        tap(row(rv, pos).findViewById(id));
    }

    /** Pulls the list up to its end, so its next page loads. */
    static void pullUp(RecyclerView rv) {
        row(rv, rv.getAdapter().getItemCount() - 1);
        AppServer.await();
        list(rv, rv.getId());
    }

    /** Rows of a list with a load-more footer and the given number of headers. */
    static int rows(RecyclerView rv, int headers) {
        return rv.getAdapter().getItemCount() - headers - 1;
    }

    static Intent opened(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static String article(Intent i) {
        return ((HomeTJDetail) i.getSerializableExtra("item")).getItem().getTitle();
    }
}
