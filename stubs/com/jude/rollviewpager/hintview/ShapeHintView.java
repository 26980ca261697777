// Stand-in for com.jude.rollviewpager.hintview.ShapeHintView: a HintView drawing one mark per
// page, using the drawables a subclass makes for the current page and for the others.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {

    private ImageView[] dots = new ImageView[0];
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int lastPosition = -1;

    public ShapeHintView(Context context) {
        super(context);
    }

    /** The mark of the current page. */
    public abstract Drawable makeFocusDrawable();

    /** The mark of every other page. */
    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        lastPosition = -1;
        setOrientation(HORIZONTAL);
        setGravity(gravity | Gravity.CENTER_VERTICAL);
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        int margin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        dots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dots[i].setLayoutParams(lp);
            dots[i].setImageDrawable(normalDrawable);
            addView(dots[i]);
        }
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        if (current < 0 || current >= dots.length) {
            return;
        }
        if (lastPosition >= 0 && lastPosition < dots.length) {
            dots[lastPosition].setImageDrawable(normalDrawable);
        }
        dots[current].setImageDrawable(focusDrawable);
        lastPosition = current;
    }
}
