/*
 * A full-screen viewer for one image: it loads the URL from the "imageUrls" extra into ivBig with
 * a black status bar, and closes on a tap.
 */
package com.seltano.sxczapp.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.base.BaseActivity;
import com.seltano.sxczapp.databinding.ActivityPhotoBrowserBinding;
import com.seltano.sxczapp.util.GlideUtil;
import com.seltano.sxczapp.view.ScaleViewAttacher;

/**
 * 图片浏览器
 */
public class PhotoBrowserActivity extends BaseActivity {
    ActivityPhotoBrowserBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_photo_browser);
        setImmersiveStatusBar(true,getResources().getColor(R.color.black));
        // Takes one URL string from the intent, as is.
        GlideUtil.intoDefault(mContext,getIntent().getStringExtra("imageUrls"), binding.ivBig,null);
        binding.ivBig.setOnScaleTapListener(new ScaleViewAttacher.OnScaleTapListener() {
            @Override
            public void onScaleTap(View view, float x, float y) {
                // Any tap closes the viewer; the tap position is not used.
                finish();
            }
        });
    }
}
