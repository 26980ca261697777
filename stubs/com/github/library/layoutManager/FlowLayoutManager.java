// Stand-in for com.github.library.layoutManager.FlowLayoutManager: a RecyclerView.LayoutManager
// that places items left to right and wraps to a new line when the width runs out.
package com.github.library.layoutManager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /** How far the content is scrolled up, in pixels. */
    private int verticalOffset;
    /** Height of all lines plus vertical padding. */
    private int totalHeight;

    public FlowLayoutManager() {
        // Lets a wrap_content RecyclerView take the height of its lines (27.0.2 reads the flag,
        // not an isAutoMeasureEnabled override).
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Every item is laid out (tag lists are short), so a wrap_content parent sees them all. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int lineStart = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int left = lineStart;
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (left + width > right && left > lineStart) {
                left = lineStart;
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top - verticalOffset, left + width,
                    top + height - verticalOffset);
            left += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = top + lineHeight + getPaddingBottom();
        // Keeps the scroll position inside the content after the data shrank.
        int fixed = Math.max(0, Math.min(verticalOffset, maxOffset()));
        if (fixed != verticalOffset) {
            offsetChildrenVertical(verticalOffset - fixed);
            verticalOffset = fixed;
        }
    }

    private int maxOffset() {
        if (getHeight() == 0) {
            return 0;
        }
        return Math.max(0, totalHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(verticalOffset + dy, maxOffset()));
        int consumed = target - verticalOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            verticalOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return verticalOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return totalHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
