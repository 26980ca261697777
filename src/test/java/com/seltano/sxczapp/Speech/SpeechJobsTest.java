package com.seltano.sxczapp.Speech;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.VipNewsBean;
import com.seltano.sxczapp.httpModule.callback.Callback;
import com.seltano.sxczapp.httpModule.request.FinalOkGo;
import com.seltano.sxczapp.httpModule.util.OkBaseUtil;
import com.seltano.sxczapp.util.Constant;
import com.seltano.sxczapp.util.SpUtil;
import com.seltano.sxczapp.util.UserUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/** J52–J53: reading an article, and the hot headlines, aloud. */
@RunWith(RobolectricTestRunner.class)
public class SpeechJobsTest {

    private ActivityController<?> screen;

    @Before
    public void setUp() {
        AppServer.start();
        SpUtil.put("is_login", true);
        SpUtil.put("user_id", "1001");
    }

    @After
    public void tearDown() {
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void j52_theVoiceButtonReadsTheParagraphsPausesAndStartsAgainAndLeavingStops() {
        RelatedVideoWebActivity a = article(detail("1003"));
        ImageView voice = a.findViewById(R.id.iv_voice);
        voice.performClick();
        SpeechSynthesizer tts = field(a, "mTts");
        assertEquals("太原地铁二号线客流创新高。\n\n记者从有关部门获悉，相关工作正在有序推进，各项措施落实到位，群众反映良好。"
                + "\n下一步，有关方面将继续加强统筹协调，确保各项任务按期完成。", tts.getText());
        assertEquals("xiaoyu", tts.getParameter("voice_name"));
        assertTrue(tts.isSpeaking());
        assertEquals(R.mipmap.plays_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        voice.performClick();
        assertFalse(tts.isSpeaking());
        assertEquals(R.mipmap.stops_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        voice.performClick();
        assertTrue(tts.isSpeaking());
        assertEquals(R.mipmap.plays_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        screen.pause().stop().destroy();
        assertFalse(tts.isSpeaking());
    }

    @Test
    public void j52_anItemWithoutParagraphsReadsNothing() {
        // A VIP video item carries no body.
        VipNewsBean.VipNewsData vip = new VipNewsBean.VipNewsData();
        vip.setTitle("VIP 视频");
        vip.setLink(AppServer.server().getBaseUrl() + "files/v1003.mp4");
        UserUtil.getDetail(RuntimeEnvironment.getApplication(), vip);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RelatedVideoWebActivity a = article((HomeTJDetail) opened.getSerializableExtra("item"));
        ImageView voice = a.findViewById(R.id.iv_voice);
        voice.performClick();
        SpeechSynthesizer tts = field(a, "mTts");
        assertNull(tts.getText());
        assertEquals(R.mipmap.stops_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void j53_theHornReadsTheHotHeadlinesOneAfterAnotherUntilTappedOrLeft() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screen = main;
        AppServer.await();
        ViewPager pager = main.get().findViewById(R.id.vp_home);
        Fragment home = ((TabFragmentAdapter) pager.getAdapter()).getItem(0);
        RecyclerView rv = home.getView().findViewById(R.id.rv_home_new);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View horn = rv.findViewById(R.id.iv_horn);

        horn.performClick();
        SpeechSynthesizer tts = field(field(home, "speak"), "mTts");
        String first = "我省发布今年重点工程项目清单";
        assertEquals(first, tts.getText());
        ShadowLooper.idleMainLooper(first.length() * 100 + 50, TimeUnit.MILLISECONDS);
        assertEquals("山西新能源装机容量突破新高", tts.getText());
        assertEquals("xiaoyan", tts.getParameter("voice_name"));
        assertTrue(tts.isSpeaking());

        horn.performClick();
        assertFalse(tts.isSpeaking());

        horn.performClick();
        tts = field(field(home, "speak"), "mTts");
        assertEquals(first, tts.getText());
        assertTrue(tts.isSpeaking());

        main.pause().stop();
        assertFalse(tts.isSpeaking());
        main.start().resume();
        horn.performClick();
        assertTrue(((SpeechSynthesizer) field(field(home, "speak"), "mTts")).isSpeaking());
    }

    // ---- steps ----

    /** The detail the lists fetch before opening an article. */
    private static HomeTJDetail detail(String id) {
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

    private RelatedVideoWebActivity article(HomeTJDetail item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedVideoWebActivity.class);
        ActivityController<RelatedVideoWebActivity> c =
                Robolectric.buildActivity(RelatedVideoWebActivity.class, intent.putExtra("item", item)).setup();
        screen = c;
        AppServer.await();
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
