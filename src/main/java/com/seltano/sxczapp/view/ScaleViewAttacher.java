package com.seltano.sxczapp.view;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.seltano.sxczapp.util.SDK16;

/**
 * Pinch zoom, drag and double-tap zoom for an ImageView, done with the image matrix. The image is
 * first fitted into the view and centred (scale 1); the user can zoom between 1x and 3x around the
 * gesture's focus, drag a zoomed image within its edges, and double-tap to zoom in to 2x or back
 * to 1x. A single tap is reported to the OnScaleTapListener. Call update() whenever the drawable
 * changes.
 */
public class ScaleViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * A single (not double) tap anywhere on the view, in view coordinates.
     */
    public interface OnScaleTapListener {
        void onScaleTap(View view, float x, float y);
    }

    private static final float MIN_SCALE = 1f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final float MAX_SCALE = 3f;
    private static final long ZOOM_DURATION = 200;

    private final ImageView imageView;
    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and drag on top of baseMatrix. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private OnScaleTapListener onScaleTapListener;

    public ScaleViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                    return false;
                }
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                suppMatrix.postScale(target / getScale(), target / getScale(), detector.getFocusX(), detector.getFocusY());
                checkAndDisplayMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                suppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndDisplayMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onScaleTapListener != null) {
                    onScaleTapListener.onScaleTap(ScaleViewAttacher.this.imageView, e.getX(), e.getY());
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() < DOUBLE_TAP_SCALE - 0.01f ? DOUBLE_TAP_SCALE : MIN_SCALE;
                animateScale(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnScaleTapListener(OnScaleTapListener listener) {
        this.onScaleTapListener = listener;
    }

    /**
     * The current zoom: 1 when the image is just fitted into the view.
     */
    private float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Fits the current drawable into the view again and resets any zoom. Call it after the
     * drawable or the view size changes.
     */
    public void update() {
        baseMatrix.reset();
        suppMatrix.reset();
        Drawable d = imageView.getDrawable();
        int viewWidth = viewWidth();
        int viewHeight = viewHeight();
        if (d != null && viewWidth > 0 && viewHeight > 0
                && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(imageView.getPaddingLeft(), imageView.getPaddingTop(),
                    imageView.getPaddingLeft() + viewWidth, imageView.getPaddingTop() + viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkAndDisplayMatrix();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            // Taps still close the browser while the image is loading.
            gestureDetector.onTouchEvent(event);
            return true;
        }
        ViewParent parent = v.getParent();
        if (parent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A zoomed image keeps the drag for itself.
            parent.requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private void animateScale(final float target, final float focalX, final float focalY) {
        final float start = getScale();
        final long startTime = System.currentTimeMillis();
        Runnable step = new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
                float scale = start + (target - start) * interpolator.getInterpolation(t);
                float delta = scale / getScale();
                suppMatrix.postScale(delta, delta, focalX, focalY);
                checkAndDisplayMatrix();
                if (t < 1f) {
                    postOnAnimation(this);
                }
            }
        };
        postOnAnimation(step);
    }

    private void postOnAnimation(Runnable r) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            SDK16.postOnAnimation(imageView, r);
        } else {
            imageView.postDelayed(r, 16);
        }
    }

    /**
     * Keeps the image within the view: a side smaller than the view is centred, a larger side may
     * not leave a gap at either edge. Then applies the matrix to the view.
     */
    private void checkAndDisplayMatrix() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            float left = imageView.getPaddingLeft();
            float top = imageView.getPaddingTop();
            float dx = offset(displayRect.left, displayRect.right, left, left + viewWidth());
            float dy = offset(displayRect.top, displayRect.bottom, top, top + viewHeight());
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    private static float offset(float start, float end, float viewStart, float viewEnd) {
        float size = end - start;
        float viewSize = viewEnd - viewStart;
        if (size <= viewSize) {
            return viewStart + (viewSize - size) / 2 - start;
        }
        if (start > viewStart) {
            return viewStart - start;
        }
        if (end < viewEnd) {
            return viewEnd - end;
        }
        return 0;
    }

    private int viewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    private int viewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }
}
