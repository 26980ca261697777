// Stand-in for com.jude.rollviewpager.RollPagerView: a ViewPager that rolls on to the next page
// by itself every few seconds, with a hint view marking the current page.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.rollviewpager.hintview.ShapeHintView;

public class RollPagerView extends FrameLayout {

    /** Time a page stays before the next one rolls in. */
    private static final long ROLL_DELAY = 3000;

    private final ViewPager viewPager;
    private ShapeHintView hintView;
    private PagerAdapter adapter;
    /** Set by pause(), cleared by resume(). */
    private boolean paused;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            // The page changes, so the page listener schedules the next roll.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                hintView.setCurrent(position);
                startRolling();
            }
        });
    }

    /** Shows hintView at the bottom of the pager; setAdapter fills it. */
    public void setHintView(ShapeHintView hintView) {
        this.hintView = hintView;
        int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        hintView.setPadding(padding, padding, padding, padding);
        addView(hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the adapter's pages from the first one and starts rolling (unless paused). */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        hintView.initView(adapter.getCount());
        viewPager.setAdapter(adapter);
        startRolling();
    }

    /** Stops rolling until resume(). */
    public void pause() {
        paused = true;
        removeCallbacks(rollTask);
    }

    /** Rolls on again after pause(). */
    public void resume() {
        paused = false;
        startRolling();
    }

    private void startRolling() {
        removeCallbacks(rollTask);
        if (paused || adapter == null || adapter.getCount() <= 1) {
            return;
        }
        postDelayed(rollTask, ROLL_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRolling();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }
}
