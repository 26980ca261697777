package com.seltano.sxczapp.fragment.paper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.util.SpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class PaperAndNetJobsTest {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        AppServer.server().setLog(new PrintStream(log, true, "UTF-8"));
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1001");
    }

    @After
    public void tearDown() {
        if (main != null) main.pause().stop().destroy();
    }

    private void settle() {
        for (int i = 0; i < 5; i++) {
            AppServer.await();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        AppServer.await();
    }

    @Test
    public void probe() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        log.reset();
        main.get().findViewById(R.id.ll_tab_4).performClick();
        settle();
        dump(main.get().findViewById(R.id.fl_content), "");
        System.out.println(log.toString("UTF-8"));
        log.reset();
        main.get().findViewById(R.id.ll_tab_5).performClick();
        settle();
        dump(main.get().findViewById(R.id.fl_content), "");
        System.out.println(log.toString("UTF-8"));
        for (android.support.v4.app.Fragment f : main.get().getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f + " hidden=" + f.isHidden() + " uvh=" + f.getUserVisibleHint() + " resumed=" + f.isResumed());
    }

    private void dump(View v, String ind) {
        if (!v.isShown()) return;
        String s = ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "");
        if (v instanceof TextView) s += " '" + ((TextView) v).getText() + "'";
        System.out.println(s);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
