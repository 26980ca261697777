// Stand-in for com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener: hears an
// IjkVideoView's state changes.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    /** IjkVideoView.PLAYER_NORMAL or IjkVideoView.PLAYER_FULL_SCREEN. */
    void onPlayerStateChanged(int playerState);

    /** One of the IjkVideoView.STATE_* values. */
    void onPlayStateChanged(int playState);
}
