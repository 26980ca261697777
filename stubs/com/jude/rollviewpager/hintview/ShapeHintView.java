// Stand-in for com.jude.rollviewpager.hintview.ShapeHintView: the page indicator a RollPagerView
// shows, one mark per page, using the drawables a subclass makes for the current page and the others.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class ShapeHintView extends LinearLayout {

    private ImageView[] dots;
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int current;

    public ShapeHintView(Context context) {
        super(context);
    }

    /** The mark of the current page. */
    public abstract Drawable makeFocusDrawable();

    /** The mark of every other page. */
    public abstract Drawable makeNormalDrawable();

    /** Builds the centred marks for length pages, the first one current. */
    public void initView(int length) {
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        int margin = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
        dots = new ImageView[length];
        for (int i = 0; i < length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dots[i].setLayoutParams(lp);
            dots[i].setImageDrawable(i == 0 ? focusDrawable : normalDrawable);
            addView(dots[i]);
        }
        current = 0;
    }

    /** Highlights the mark of page current instead of the one before. */
    public void setCurrent(int current) {
        dots[this.current].setImageDrawable(normalDrawable);
        dots[current].setImageDrawable(focusDrawable);
        this.current = current;
    }
}
