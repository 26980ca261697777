package com.seltano.sxczapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with pinch, drag and double-tap zoom (see ScaleViewAttacher). Every new image,
 * including one Glide sets later, is fitted into the view again.
 */
public class ScaleView extends ImageView {
    private ScaleViewAttacher attacher;

    public ScaleView(Context context) {
        this(context, null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new ScaleViewAttacher(this);
        attacher.update();
    }

    public void setOnScaleTapListener(ScaleViewAttacher.OnScaleTapListener listener) {
        attacher.setOnScaleTapListener(listener);
    }

    // The ImageView constructor may set an image before the attacher exists, hence the checks.

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (attacher != null) {
            attacher.update();
        }
    }
}
