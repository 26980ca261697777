// Stand-in for com.jude.rollviewpager.RollPagerView: a ViewPager that rolls on to the next page
// by itself every few seconds, with a HintView marking the current page.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class RollPagerView extends FrameLayout {

    /** Time a page stays before the next one rolls in. */
    private static final long ROLL_DELAY = 3000;

    private final ViewPager viewPager;
    private HintView hintView;
    private PagerAdapter adapter;
    /** Set by pause(), cleared by resume(). */
    private boolean paused;
    /** True while a finger is on the pager. */
    private boolean touching;

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            initHint();
            startRolling();
        }
    };

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            // setCurrentItem schedules the next roll through the page listener; schedule here
            // as well in case the page did not change.
            startRolling();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    hintView.setCurrent(position);
                }
                startRolling();
            }
        });
    }

    /** Shows hintView (a View) at the bottom of the pager, replacing any earlier one. */
    public void setHintView(HintView hintView) {
        if (this.hintView instanceof View) {
            removeView((View) this.hintView);
        }
        this.hintView = hintView;
        if (hintView instanceof View) {
            View view = (View) hintView;
            int padding = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
            view.setPadding(padding, padding, padding, padding);
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        initHint();
    }

    /** Shows the adapter's pages from the first one and starts rolling (unless paused). */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        initHint();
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

    private void initHint() {
        if (hintView != null) {
            int count = adapter == null ? 0 : adapter.getCount();
            hintView.initView(count, Gravity.CENTER);
            hintView.setCurrent(viewPager.getCurrentItem());
        }
    }

    private void startRolling() {
        removeCallbacks(rollTask);
        if (paused || touching || adapter == null || adapter.getCount() <= 1) {
            return;
        }
        postDelayed(rollTask, ROLL_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                removeCallbacks(rollTask);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                startRolling();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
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
