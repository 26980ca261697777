// Stand-in for com.dueeeke.videoplayer.player.IjkVideoView (no decoding, no sound): keeps the URL,
// title and controller it is given and reports play-state changes to its listeners.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;

import java.util.ArrayList;
import java.util.List;

public class IjkVideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private String url;
    private String title;
    private StandardVideoController controller;
    private int playState = STATE_IDLE;
    private boolean fullScreen;
    private final List<OnVideoViewStateChangeListener> listeners = new ArrayList<>();

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Lays the controller over the player, replacing the previous one. */
    public void setVideoController(StandardVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Nothing is decoded here, so the decoder settings change nothing. */
    public void setPlayerConfig(PlayerConfig playerConfig) {
    }

    public void addOnVideoViewStateChangeListener(OnVideoViewStateChangeListener listener) {
        listeners.add(listener);
    }

    /** Plays the URL: STATE_PLAYING, or STATE_ERROR when no URL is set. */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            setPlayState(STATE_ERROR);
        } else if (playState != STATE_PLAYING) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void pause() {
        if (playState == STATE_PLAYING) {
            setPlayState(STATE_PAUSED);
        }
    }

    /** Continues after pause(); does nothing in any other state. */
    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    /** Stops and drops the stream (back to STATE_IDLE); the URL stays until the next setUrl. */
    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING;
    }

    /**
     * Moves to playState and tells the listeners; the player itself calls this, and so may
     * whoever stands in for the stream (e.g. STATE_PLAYBACK_COMPLETED when it ends).
     */
    public void setPlayState(int playState) {
        this.playState = playState;
        for (OnVideoViewStateChangeListener listener : listeners) {
            listener.onPlayStateChanged(playState);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void startFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            notifyPlayerState(PLAYER_FULL_SCREEN);
        }
    }

    public void stopFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            notifyPlayerState(PLAYER_NORMAL);
        }
    }

    /** Leaves full screen and returns true, or returns false when not in full screen. */
    public boolean onBackPressed() {
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }

    private void notifyPlayerState(int playerState) {
        for (OnVideoViewStateChangeListener listener : listeners) {
            listener.onPlayerStateChanged(playerState);
        }
    }
}
