/*
 * Robolectric tests of RadioFragment, which TvRadioFragment shows when the 广播 tab of the TV tab is
 * picked. Its playback state is read from its mPlayer, binding and mVisualizer fields. setUp
 * registers media info for each station's stream URL on the stub server and grants RECORD_AUDIO.
 * The Visualizer shadow supplies capture sizes. The tests reuse TvJobsTest's static openTvTab,
 * tap, settle and row. The tests check which stream plays and which title shows after tab
 * switches, play taps, next and previous, a failed audio-focus request, and the closing of the
 * screen.
 */
package com.seltano.sxczapp.fragment.tv;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.Screens;
import com.seltano.sxczapp.activity.MainActivity;
import com.seltano.sxczapp.view.VisualizerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import stubserver.AppServer;

import static com.seltano.sxczapp.Screens.find;
import static com.seltano.sxczapp.Screens.fragment;
import static com.seltano.sxczapp.Screens.loggedInAs;
import static com.seltano.sxczapp.fragment.tv.TvJobsTest.openTvTab;
import static com.seltano.sxczapp.fragment.tv.TvJobsTest.row;
import static com.seltano.sxczapp.fragment.tv.TvJobsTest.settle;
import static com.seltano.sxczapp.fragment.tv.TvJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The radio and the 电视 / 广播 switch of the TV tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp", shadows = RadioJobsTest.ShadowCaptureRange.class)
public class RadioJobsTest {
    /** The device's capture sizes, which Robolectric's Visualizer does not give. */
    @Implements(Visualizer.class)
    public static class ShadowCaptureRange extends ShadowVisualizer {
        /**
         * The shadow returns 128 as the smallest and 1024 as the largest capture size, a range
         * Robolectric's own Visualizer shadow does not give.
         */
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }
    }

    /**
     * Every station that a test plays has its stream URL registered in setUp from this list.
     */
    private static final String[] STATIONS = {"FM1061", "FM966", "FM900", "FM904", "FM936", "FM1018", "FM1070"};
    @Rule
    public final Screens screens = new Screens();

    @Before
    public void setUp() {
        AppServer.start();
        loggedInAs("1001");
        // the streams the radio stations point at, as the device's media player would find them
        for (String fm : STATIONS) {
            // MediaInfo(600_000, 100) gives each stream a duration of 600000 ms and a preparation
            // delay of 100 ms; settle's four idles of 100 ms cover that delay, so a stream started
            // before a settle is playing after it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url(fm)), new ShadowMediaPlayer.MediaInfo(600_000, 100));
        }
        // The permission is granted because the wave view's Visualizer needs RECORD_AUDIO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @Test
    public void radioPlaysTheStationsOfBothTabs() {
        MainActivity main = openTvTab(screens);
        tap(find(main.findViewById(R.id.tab_tv_radio), "广播"));
        settle();
        RadioFragment radio = radio(main);
        View page = radio.getView();
        // 央广's stations; the first plays, with the wave view above the controls
        assertNotNull(row(page, "中国之声"));
        assertNotNull(row(page, "音乐之声"));
        // The first station of the 央广 list is FM966, 经济之声.
        assertPlaying(radio, "FM966", "经济之声");
        assertEquals("FM96.6 财经", radio.binding.tvNum.getText().toString());
        // The wave view must be the first child of layout_visua.
        assertTrue(((ViewGroup) page.findViewById(R.id.layout_visua)).getChildAt(0) instanceof VisualizerView);

        // stop and restart
        ImageView play = page.findViewById(R.id.iv_play);
        // Stopping takes effect at once, without settle, and the button shows the zanting icon.
        tap(play);
        assertFalse(radio.mPlayer.isPlaying());
        assertEquals(R.mipmap.zanting, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Restarting prepares the stream again, so settle is needed to get past the 100 ms
        // preparation delay before the check.
        tap(play);
        settle();
        assertPlaying(radio, "FM966", "经济之声");
        assertEquals(R.mipmap.bofang, shadowOf(play.getDrawable()).getCreatedFromResId());

        // next, previous, a tapped station
        tap(page.findViewById(R.id.iv_play_right));
        settle();
        assertPlaying(radio, "FM1061", "中国之声");
        tap(page.findViewById(R.id.iv_play_left));
        settle();
        assertPlaying(radio, "FM966", "经济之声");
        tap(find(page.findViewById(R.id.rv_radio), "音乐之声"));
        settle();
        assertPlaying(radio, "FM900", "音乐之声");

        // 本地: its stations, the first plays
        tap(find(page.findViewById(R.id.tab_radio), "本地"));
        settle();
        assertNotNull(row(page, "太原交通广播"));
        assertPlaying(radio, "FM936", "山西经济广播");
        // the new tab starts at its first station: previous does nothing
        tap(page.findViewById(R.id.iv_play_left));
        settle();
        assertPlaying(radio, "FM936", "山西经济广播");
    }

    // without audio focus nothing plays
    @Test
    public void radioPlaysOnlyWithAudioFocus() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The next audio-focus request the shadow AudioManager receives returns
        // AUDIOFOCUS_REQUEST_FAILED.
        shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        MainActivity main = openTvTab(screens);
        tap(find(main.findViewById(R.id.tab_tv_radio), "广播"));
        settle();
        RadioFragment radio = radio(main);
        tap(find(radio.getView().findViewById(R.id.rv_radio), "中国之声"));
        settle();
        assertFalse(radio.mPlayer.isPlaying());
        // Without focus, the tap leaves the title empty as well as the player stopped.
        assertEquals("", radio.binding.tvTitle.getText().toString());
    }

    // Switching between 电视 and 广播 stops the other; another bottom tab stops the radio too, and
    // closing the screen then releases it.
    @Test
    public void switchingTvAndRadioStopsTheOther() {
        // The controller is kept, not just the activity, so that the screen can be paused, stopped
        // and destroyed at the end.
        ActivityController<MainActivity> screen = screens.start(MainActivity.class, null);
        MainActivity main = openTvTab(screen);
        // The video view is looked up from rv_live's root view.
        IjkVideoView video = main.findViewById(R.id.rv_live).getRootView().findViewById(R.id.video);
        assertTrue(video.isPlaying());
        View tabs = main.findViewById(R.id.tab_tv_radio);
        tap(find(tabs, "广播"));
        settle();
        assertFalse(video.isPlaying());
        RadioFragment radio = radio(main);
        assertPlaying(radio, "FM966", "经济之声");

        tap(find(tabs, "电视"));
        settle();
        assertFalse(radio.mPlayer.isPlaying());

        // Coming back to 广播 does not restart the radio; the play tap does.
        tap(find(tabs, "广播"));
        tap(radio.getView().findViewById(R.id.iv_play));
        settle();
        assertPlaying(radio, "FM966", "经济之声");
        // Tapping ll_tab_4 stops the radio without a settle.
        tap(main.findViewById(R.id.ll_tab_4));
        assertFalse(radio.mPlayer.isPlaying());

        // closed while stopped: the player and the wave capture are released
        MediaPlayer player = radio.mPlayer;
        // mVisualizer is private, so it is read by reflection before the screen is destroyed.
        Visualizer visualizer = ReflectionHelpers.getField(radio, "mVisualizer");
        screen.pause().stop().destroy();
        // END is the state a MediaPlayer reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // getEnabled throws IllegalStateException once the Visualizer has been released.
        assertThrows(IllegalStateException.class, visualizer::getEnabled);
    }

    private static String url(String fm) {
        // The stream URL is the server's base URL, then "files/radio_", the station code and
        // ".mp3".
        return AppServer.server().getBaseUrl() + "files/radio_" + fm + ".mp3";
    }

    private static void assertPlaying(RadioFragment radio, String fm, String title) {
        // Playback is checked on three points: the data source must be this station's URL, the
        // player must be playing, and the title must match.
        assertEquals(DataSource.toDataSource(url(fm)), shadowOf(radio.mPlayer).getDataSource());
        assertTrue(radio.mPlayer.isPlaying());
        assertEquals(title, radio.binding.tvTitle.getText().toString());
    }

    private static RadioFragment radio(MainActivity main) {
        // RadioFragment is a child fragment of TvRadioFragment, so it is looked up in that
        // fragment's child manager.
        TvRadioFragment tv = fragment(main.getSupportFragmentManager(), TvRadioFragment.class);
        return fragment(tv.getChildFragmentManager(), RadioFragment.class);
    }
}
