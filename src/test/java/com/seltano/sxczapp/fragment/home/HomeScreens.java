package com.seltano.sxczapp.fragment.home;

import static com.seltano.sxczapp.Screens.loggedInAs;
import static com.seltano.sxczapp.Screens.tab;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.AppServer;

/**
 * Base of the home-tab tests: the server, a logged-out start, the screens a test opened
 * (closed after it), and the steps of the home tab: its channel tabs and what its rows open.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HomeScreens {

    @Rule
    public final Screens screens = new Screens();

    ActivityController<MainActivity> main;

    @Before
    public void setUpServer() {
        AppServer.start();
        loggedOut();
    }

    @After
    public void resetServer() {
        AppServer.server().setFailing("GET_HOME_NEWS", false);
        AppServer.server().setFailing("GET_NEWS", false);
        loggedOut();
    }

    ActivityController<MainActivity> startMain() {
        return screens.start(MainActivity.class, null);
    }

    /** Starts the screen as the user reaches it; closed after the test. */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        return screens.start(cls, intent).get();
    }

    static void loggedOut() {
        SpUtil.put("is_login", false);
        SpUtil.put("user_id", "");
    }

    /** A new user of the server, logged in on this device. */
    static void newUserLoggedIn(String id) {
        AppServer.server().addUser(id, "139" + id, "123456", "用户" + id, 1, "2099-12-31");
        loggedInAs(id);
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

    static View homeTab(Activity main, int i) {
        return tab(main.getWindow().getDecorView(), R.id.tab_home, R.id.vp_home, i);
    }

    static String article(Intent i) {
        return ((HomeTJDetail) i.getSerializableExtra("item")).getItem().getTitle();
    }
}
