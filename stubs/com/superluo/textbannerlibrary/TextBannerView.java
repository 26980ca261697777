// Stand-in for com.superluo.textbannerlibrary.TextBannerView: shows a list of text lines one at a
// time, flipping to the next line every few seconds, and reports taps on the shown line.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    /** Time a line stays before the next one slides in. */
    private static final long FLIP_INTERVAL = 3000;
    private static final long ANIM_DURATION = 300;

    private final ViewFlipper flipper;
    private final List<String> datas = new ArrayList<>();
    private ITextBannerItemClickListener listener;
    /** Set by startViewAnimator, cleared by stopViewAnimator. */
    private boolean started;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            flipper.showNext();
            scheduleFlip();
        }
    };

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flipper = new ViewFlipper(context);
        addView(flipper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TranslateAnimation in = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(ANIM_DURATION);
        TranslateAnimation out = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1);
        out.setDuration(ANIM_DURATION);
        flipper.setInAnimation(in);
        flipper.setOutAnimation(out);
        flipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty banner shows no line to report.
                if (!datas.isEmpty()) {
                    int position = flipper.getDisplayedChild();
                    listener.onItemClick(datas.get(position), position);
                }
            }
        });
    }

    /** Replaces the lines and shows the first one. */
    public void setDatas(List<String> list) {
        datas.clear();
        datas.addAll(list);
        flipper.removeAllViews();
        for (String line : datas) {
            TextView text = new TextView(getContext());
            text.setText(line);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(Color.DKGRAY);
            flipper.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        scheduleFlip();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }

    /** Starts flipping; works before setDatas too, flipping begins once there are two lines. */
    public void startViewAnimator() {
        started = true;
        scheduleFlip();
    }

    /** Stops flipping; the shown line stays. */
    public void stopViewAnimator() {
        started = false;
        removeCallbacks(flipTask);
    }

    private void scheduleFlip() {
        removeCallbacks(flipTask);
        if (started && datas.size() > 1) {
            postDelayed(flipTask, FLIP_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlip();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }
}
