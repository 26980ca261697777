/*
 * Tests text to speech on an article's voice button, on an item with no body, and on the home
 * list's horn, which reads the hot headlines one after another. Each test starts the stub
 * AppServer, stores user 1001 as logged in and opens screens through the Screens rule, which
 * closes them afterwards. It reads each private synthesizer field by reflection to check the text
 * it got, its voice parameter and whether it is speaking. It checks the button's drawable resource
 * as the visible play or stop mark.
 */
package com.seltano.sxczapp.Speech;

import static com.seltano.sxczapp.Screens.detail;
import static com.seltano.sxczapp.Screens.list;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.activity.RelatedVideoWebActivity;
import com.seltano.sxczapp.adapter.TabFragmentAdapter;
import com.seltano.sxczapp.bean.HomeTJDetail;
import com.seltano.sxczapp.bean.VipNewsBean;
import com.seltano.sxczapp.util.UserUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import stubserver.AppServer;

/** Reading an article, and the hot headlines, aloud. */
@RunWith(RobolectricTestRunner.class)
public class SpeechJobsTest {

    @Rule
    public final Screens screens = new Screens();

    /**
     * The server starts before each test so every screen and detail request is answered;
     * loggedInAs only writes the stored login values.
     */
    @Before
    public void setUp() {
        AppServer.start();
        loggedInAs("1001");
    }

    @Test
    public void theVoiceButtonReadsTheParagraphsPausesAndStartsAgainAndLeavingStops() {
        // detail fetches content 1003 from the stub server as the lists do, so the article opens
        // with the server's text.
        ActivityController<RelatedVideoWebActivity> screen = article(detail("1003"));
        RelatedVideoWebActivity a = screen.get();
        ImageView voice = a.findViewById(R.id.iv_voice);
        voice.performClick();
        SpeechSynthesizer tts = field(a, "mTts");
        // The synthesizer gets the whole article as one string with its line breaks kept, so any
        // change in how paragraphs are joined fails here.
        assertEquals("太原地铁二号线客流创新高。\n\n记者从有关部门获悉，相关工作正在有序推进，各项措施落实到位，群众反映良好。"
                + "\n下一步，有关方面将继续加强统筹协调，确保各项任务按期完成。", tts.getText());
        assertEquals("xiaoyu", tts.getParameter("voice_name"));
        assertTrue(tts.isSpeaking());
        // plays_speak marks speaking and stops_speak marks stopped; the check reads the resource
        // the drawable was created from.
        assertEquals(R.mipmap.plays_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        voice.performClick();
        assertFalse(tts.isSpeaking());
        assertEquals(R.mipmap.stops_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        // A third tap resumes on the same synthesizer instance that was read after the first tap.
        voice.performClick();
        assertTrue(tts.isSpeaking());
        assertEquals(R.mipmap.plays_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());

        // Destroying the screen must stop the speech.
        screen.pause().stop().destroy();
        assertFalse(tts.isSpeaking());
    }

    @Test
    public void anItemWithoutParagraphsReadsNothing() {
        // A VIP video item carries no body.
        VipNewsBean.VipNewsData vip = new VipNewsBean.VipNewsData();
        vip.setTitle("VIP 视频");
        vip.setLink(AppServer.server().getBaseUrl() + "files/v1003.mp4");
        // getDetail turns the VIP item into the detail it puts as the "item" extra of the intent
        // it starts; that extra opens the article, so the screen gets what the app itself passes.
        UserUtil.getDetail(RuntimeEnvironment.getApplication(), vip);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RelatedVideoWebActivity a = article((HomeTJDetail) opened.getSerializableExtra("item")).get();
        ImageView voice = a.findViewById(R.id.iv_voice);
        voice.performClick();
        SpeechSynthesizer tts = field(a, "mTts");
        // With no body nothing is handed to the synthesizer, and the button stays on the stopped
        // drawable.
        assertNull(tts.getText());
        assertEquals(R.mipmap.stops_speak, shadowOf(voice.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHornReadsTheHotHeadlinesOneAfterAnotherUntilTappedOrLeft() {
        ActivityController<MainActivity> main = screens.start(MainActivity.class, null);
        ViewPager pager = main.get().findViewById(R.id.vp_home);
        Fragment home = ((TabFragmentAdapter) pager.getAdapter()).getItem(0);
        // The horn sits in a row of the home list, so list lays the list out first to make that
        // row exist.
        View horn = list(home.getView(), R.id.rv_home_new).findViewById(R.id.iv_horn);

        horn.performClick();
        // The synthesizer is held by the fragment's speak helper, so two reflective reads reach
        // it.
        SpeechSynthesizer tts = field(field(home, "speak"), "mTts");
        String first = "我省发布今年重点工程项目清单";
        assertEquals(first, tts.getText());
        // The wait is 100 ms per character of the first headline plus 50 ms: its 14 characters
        // give 1450 ms, after which the second headline must be the current text.
        ShadowLooper.idleMainLooper(first.length() * 100 + 50, TimeUnit.MILLISECONDS);
        assertEquals("山西新能源装机容量突破新高", tts.getText());
        // Headlines use the voice xiaoyan; articles use xiaoyu.
        assertEquals("xiaoyan", tts.getParameter("voice_name"));
        assertTrue(tts.isSpeaking());

        horn.performClick();
        assertFalse(tts.isSpeaking());

        horn.performClick();
        // The field is read again after the restart, so the check holds whether the helper kept
        // its synthesizer or made a new one.
        tts = field(field(home, "speak"), "mTts");
        assertEquals(first, tts.getText());
        assertTrue(tts.isSpeaking());

        // Only pause and stop, no destroy: speech must stop there, and after start and resume the
        // horn must be able to start it again.
        main.pause().stop();
        assertFalse(tts.isSpeaking());
        main.start().resume();
        horn.performClick();
        assertTrue(((SpeechSynthesizer) field(field(home, "speak"), "mTts")).isSpeaking());
    }

    // ---- steps ----

    private ActivityController<RelatedVideoWebActivity> article(HomeTJDetail item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RelatedVideoWebActivity.class);
        return screens.start(RelatedVideoWebActivity.class, intent.putExtra("item", item));
    }

    /**
     * Reads a field declared on the owner's own class, since getDeclaredField does not search
     * superclasses. A reflection failure becomes an AssertionError, so the test fails rather than
     * errors. The cast is unchecked, so a wrong type only fails where the caller assigns the
     * result.
     */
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
