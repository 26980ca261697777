// Stand-in for com.dueeeke.videocontroller.StandardVideoController: the control layer laid over
// an IjkVideoView; here it only shows the thumbnail image.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StandardVideoController extends FrameLayout {

    private final ImageView thumb;

    public StandardVideoController(Context context) {
        super(context);
        thumb = new ImageView(context);
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The image shown over the player (the video's poster). */
    public ImageView getThumb() {
        return thumb;
    }

    /** Marks the stream as live; with no seek bar or duration shown here, that changes nothing. */
    public void setLive() {
    }
}
