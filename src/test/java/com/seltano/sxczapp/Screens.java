package com.seltano.sxczapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.seltano.sxczapp.activity.LoginActivity;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.fragment.vip.KnowFragment;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.AppServer;

/**
 * For the screen tests, as a @Rule: the screens a test starts, closed after it (the last first).
 * Also the steps these tests share: log in, lay out, read and tap lists and tabs, see what opened.
 */
public class Screens extends ExternalResource {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen and waits for the requests it makes; it is closed after the test. */
    public <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        AppServer.await();
        return c;
    }

    @Override
    protected void after() {
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** Opens the article the lists open for content id (its detail, as the lists fetch it). */
    public RelatedVideoWebActivity openArticle(String id) {
        return start(RelatedVideoWebActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RelatedVideoWebActivity.class).putExtra("item", detail(id))).get();
    }

    /** Logs in on LoginActivity as the user does and starts the MainActivity it opens. */
    public MainActivity logIn(String phone, String id) {
        AppServer.server().setBoundEquipment(id, null);
        ActivityController<LoginActivity> login = start(LoginActivity.class, null);
        typeAndLogin(login.get(), phone, "123456");
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        login.pause().stop().destroy();
        return start(MainActivity.class, next).get();
    }

    /** Taps the centre tab; returns the VIP area's view. */
    public static View openVip(MainActivity a) {
        a.findViewById(R.id.iv_home_center).performClick();
        AppServer.await();
        return fragment(a.getSupportFragmentManager(), KnowFragment.class).getView();
    }

    /** What the app keeps for a logged-in user (a user of the server's data). */
    public static void loggedInAs(String userId) {
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", userId);
    }

    /** The detail of content id, as the lists fetch it before opening an article. */
    public static HomeTJDetail detail(String id) {
        final HomeTJDetail[] detail = new HomeTJDetail[1];
        Map<String, Object> p = new HashMap<>();
        p.put("id", id);
        new FinalOkGo(RuntimeEnvironment.getApplication()).request(
                OkBaseUtil.getOkBase("post", Constant.URL.Api.CONTENTDETAIL, p), new Callback<HomeTJDetail>() {
                    @Override
                    public void onSuccess(HomeTJDetail d) {
                        detail[0] = d;
                    }
                }, false);
        AppServer.await();
        return detail[0];
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** The shown TextView under root with exactly this text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Only the label marked has the theme colour. */
    public static void assertMarked(Activity a, int marked, int... labels) {
        int theme = a.getResources().getColor(R.color.theme_color);
        for (int id : labels) {
            assertEquals(id == marked, ((TextView) a.findViewById(id)).getCurrentTextColor() == theme);
        }
    }

    /** The URL the web view in webLayout (an Html5WebView's frame) loaded last. */
    public static String loadedUrl(View webLayout) {
        return shadowOf((WebView) ((ViewGroup) webLayout).getChildAt(0)).getLastLoadedUrl();
    }

    /** Types phone and password into LoginActivity and taps its login button. */
    public static void typeAndLogin(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        AppServer.await();
    }

    /** Taps, then waits for the requests the tap makes. */
    public static void tap(View v) {
        v.performClick();
        AppServer.await();
    }

    /** Taps tab i of the TabLayout tabsId; the view of the page it shows in pager pagerId, once loaded. */
    public static View tab(View root, int tabsId, int pagerId, int i) {
        ((TabLayout) root.findViewById(tabsId)).getTabAt(i).select();
        AppServer.await();
        ViewPager vp = root.findViewById(pagerId);
        return ((TabFragmentAdapter) vp.getAdapter()).getItem(i).getView();
    }

    /** The first fragment of class cls in fm, or null. */
    public static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    /** Lays the list (or view) out over the screen, so the rows that fit exist. */
    public static <T extends View> T laidOut(T rv) {
        DisplayMetrics screen = rv.getResources().getDisplayMetrics();
        rv.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return rv;
    }

    public static RecyclerView list(View root, int id) {
        return laidOut((RecyclerView) root.findViewById(id));
    }

    /** The view of row pos (header and footer rows count), scrolled to if it is not laid out. */
    public static View row(RecyclerView rv, int pos) {
        if (laidOut(rv).findViewHolderForAdapterPosition(pos) == null) {
            rv.scrollToPosition(pos);
            laidOut(rv);
        }
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    public static String text(RecyclerView rv, int pos, int id) {
        return text(row(rv, pos), id);
    }

    public static void tap(RecyclerView rv, int pos, int id) {
        tap(row(rv, pos).findViewById(id));
    }

    /** The rows of a list's data, without its headers and footer. */
    public static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Scrolls to the footer, as the user does at the end of the list, so the next page loads. */
    public static void pullUp(RecyclerView rv) {
        laidOut(rv).scrollToPosition(rv.getAdapter().getItemCount() - 1);
        laidOut(rv);
        AppServer.await();
        laidOut(rv);
    }

    /** The load-more of rv fails (the server fails api), then the user taps the footer to retry. */
    public static void pullUpFailingThenRetry(RecyclerView rv, String api) {
        AppServer.server().setFailing(api, true);
        try {
            pullUp(rv);
        } finally {
            AppServer.server().setFailing(api, false);
        }
        tap(row(rv, rv.getAdapter().getItemCount() - 1));
    }

    /** The user pulls srl down (its list shown as laid out last), so its list refreshes. */
    public static void pullDown(SwipeRefreshLayout srl) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        laidOut(srl);
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        AppServer.await();
    }

    /**
     * The user pulls srl down, as to refresh its list, while the server turns api down (status 0);
     * the list must be told of any change to its rows.
     */
    public static void pullDownRefused(SwipeRefreshLayout srl, String api) throws Exception {
        final boolean[] told = new boolean[1];
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told[0] = true;
            }
        };
        RecyclerView.Adapter<?> adapter = listIn(srl).getAdapter();
        int before = adapter.getItemCount();
        adapter.registerAdapterDataObserver(observer);
        AppServer.server().setRefusing(api, true);
        try {
            pullDown(srl);
        } finally {
            AppServer.server().setRefusing(api, false);
            adapter.unregisterAdapterDataObserver(observer);
        }
        assertTrue("rows changed untold", told[0] || adapter.getItemCount() == before);
    }

    private static RecyclerView listIn(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The screen a started next, which must be of class cls. */
    public static Intent opened(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing opened", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Runs the main looper for up to 5 s of real time until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.call());
    }
}
