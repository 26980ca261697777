/*
 * Enlarges the page nearest the centre of a ViewPager and shifts neighbouring pages slightly
 * toward it.
 */
package com.seltano.sxczapp.card;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CardTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 1.2f;

    @Override
    public void transformPage(View page, float position) {
        if (Math.abs(position) <= 1) {
            // Scale falls linearly from 1.2 at position 0 to 1.0 at ±1. For example, position 0.5
            // gives 1 + 0.5 × 0.2 = 1.1, and a page to the right then moves by −2.2 px.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE) ;
            page.setScaleX(scaleFactor);
            if(position>0){
                page.setTranslationX(-scaleFactor*2);
            }else  if(position<0){
                page.setTranslationX(scaleFactor*2);
            }
            page.setScaleY(scaleFactor);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
