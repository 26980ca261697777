/*
 * Adds an on/off switch to LinearSnapHelper: while mNoNeedToScroll is true the snap distance is
 * zero, otherwise the parent's distance is used.
 */
package com.seltano.sxczapp.card;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {

    // 控制是否开启滑动
    public boolean mNoNeedToScroll = false;


    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out;

        // With {0, 0} the helper sees no offset on either axis, so the list stays where the fling
        // left it.
        if (mNoNeedToScroll) {
            out = new int[]{0, 0};
        } else {
            out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }

        return out;
    }


}
