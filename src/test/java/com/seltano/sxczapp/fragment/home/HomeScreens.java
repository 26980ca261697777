package com.seltano.sxczapp.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.AppServer;

/** Steps the home-tab tests share: open a screen, switch tabs, read and tap list rows. */
final class HomeScreens {

    private HomeScreens() {
    }

    /** Starts MainActivity (the home tab shows first) and waits for the server's answers. */
    static ActivityController<MainActivity> startMain() {
        return start(MainActivity.class, null);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        AppServer.await();
        return c;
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

    /** A new ordinary user of the server, logged in on this device. */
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

    static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    /** Taps the title of tab i and returns its page once it has loaded. */
    static Fragment tab(View root, int tabsId, int pagerId, int i) {
        ((TabLayout) root.findViewById(tabsId)).getTabAt(i).select();
        AppServer.await();
        ViewPager vp = root.findViewById(pagerId);
        return ((TabFragmentAdapter) vp.getAdapter()).getItem(i);
    }

    static View homeTab(Activity main, int i) {
        return tab(main.getWindow().getDecorView(), R.id.tab_home, R.id.vp_home, i).getView();
    }

    /** Lays the list out on a phone-sized screen, so its rows exist. */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static View row(RecyclerView rv, int pos) {
        if (list(rv, rv.getId()).findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            list(rv, rv.getId());
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static CharSequence text(RecyclerView rv, int pos, int id) {
        return ((TextView) row(rv, pos).findViewById(id)).getText();
    }

    /** Taps view id of row pos and waits for the requests the tap makes. */
    static void tap(RecyclerView rv, int pos, int id) {
        row(rv, pos).findViewById(id).performClick();
        AppServer.await();
    }

    static void tap(View v) {
        v.performClick();
        AppServer.await();
    }

    /** Scrolls to the end of the list, as pulling it up does, so that its next page loads. */
    static void pullUp(RecyclerView rv) {
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        list(rv, rv.getId());
        AppServer.await();
        list(rv, rv.getId());
    }

    /** Rows of a list whose adapter adds a load-more footer (and header headers). */
    static int rows(RecyclerView rv, int headers) {
        return rv.getAdapter().getItemCount() - headers - 1;
    }

    /** The screen the activity opened last, checked to be cls. */
    static Intent opened(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static String articleTitle(Intent i) {
        return ((HomeTJDetail) i.getSerializableExtra("item")).getItem().getTitle();
    }
}
