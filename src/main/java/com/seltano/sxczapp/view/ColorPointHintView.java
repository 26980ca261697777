package com.seltano.sxczapp.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.hintview.ShapeHintView;

/**
 * The dot indicator of a RollPagerView: one round dot per page, the current page's dot in the
 * focus colour and the others in the normal colour.
 */
public class ColorPointHintView extends ShapeHintView {
    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return makeDot(focusColor);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return makeDot(normalColor);
    }

    private Drawable makeDot(int color) {
        int size = (int) (6 * getContext().getResources().getDisplayMetrics().density);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        return dot;
    }
}
