package com.seltano.sxczapp.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws dividers of one width and colour between the cells of a RecyclerView. With a
 * GridLayoutManager the gaps go between columns and between rows; with any other layout manager
 * (one column) only between rows. No divider is drawn on the outer edges.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int dividerWidth;
    private final Paint paint = new Paint();

    /**
     * @param dividerWidth divider thickness in px
     * @param color        divider colour (a colour int, not a resource id)
     */
    public GridDividerItemDecoration(int dividerWidth, int color) {
        this.dividerWidth = dividerWidth;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1;
        int column = 0;
        int row = position;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            column = glm.getSpanSizeLookup().getSpanIndex(position, spanCount);
            row = glm.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        }
        // Each cell gives up the same total width, so the cells of a row stay equally wide.
        int left = column * dividerWidth / spanCount;
        int right = dividerWidth - (column + 1) * dividerWidth / spanCount;
        int top = row > 0 ? dividerWidth : 0;
        outRect.set(left, top, right, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm == null) {
            return;
        }
        // Fills the offsets given in getItemOffsets: the band between each child and its
        // decorated bounds.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            int dl = lm.getDecoratedLeft(child);
            int dt = lm.getDecoratedTop(child);
            int dr = lm.getDecoratedRight(child);
            int db = lm.getDecoratedBottom(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int l = child.getLeft() - lp.leftMargin;
            int t = child.getTop() - lp.topMargin;
            int r = child.getRight() + lp.rightMargin;
            int b = child.getBottom() + lp.bottomMargin;
            if (t > dt) {
                c.drawRect(dl + tx, dt + ty, dr + tx, t + ty, paint);
            }
            if (l > dl) {
                c.drawRect(dl + tx, t + ty, l + tx, b + ty, paint);
            }
            if (dr > r) {
                c.drawRect(r + tx, t + ty, dr + tx, b + ty, paint);
            }
            if (db > b) {
                c.drawRect(dl + tx, b + ty, dr + tx, db + ty, paint);
            }
        }
    }
}
