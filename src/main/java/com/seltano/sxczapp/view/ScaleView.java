package com.seltano.sxczapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with pinch, drag and double-tap zoom (see ScaleViewAttacher). Every new image,
 * including one Glide sets later, is fitted into the view again.
 */
public class ScaleView extends ImageView {
    private ScaleViewAttacher attacher;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new ScaleViewAttacher(this);
        attacher.update();
    }

    public void setOnScaleTapListener(ScaleViewAttacher.OnScaleTapListener listener) {
        attacher.setOnScaleTapListener(listener);
    }

    /**
     * Glide sets every image through here (setImageBitmap ends here too). The ImageView
     * constructor may set an image before the attacher exists, hence the check.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }
}
