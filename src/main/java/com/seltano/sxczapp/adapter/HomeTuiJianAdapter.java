/*
 * Builds one slider page per item, in code: a FrameLayout holding a centre-cropped photo that
 * fills it, with a one-line title strip laid over the bottom. getCount sets how many pages the
 * pager asks for, and getView is called with positions below that count. The click listener is
 * read when a page is tapped, not when the page is built, so setting it after the pages exist
 * still works.
 */
package com.seltano.sxczapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.seltano.sxczapp.bean.HomeTJBean;
import com.seltano.sxczapp.util.GlideUtil;

import java.util.List;

/**
 * Pages of the recommended feed's slider (RollPagerView): each shows one item's photo with its
 * title along the bottom. Tapping a page reports the item's id.
 */
public class HomeTuiJianAdapter extends StaticPagerAdapter {
    private Context context;
    /**
     * Kept by reference, so changes the caller makes to the list show up once the pager is told
     * the data changed.
     */
    private List<HomeTJBean.HomeTJData> list;
    /**
     * May stay null, in which case taps are ignored.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onClick(String id);
    }

    public HomeTuiJianAdapter(Context context, List<HomeTJBean.HomeTJData> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListerner(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // position is always below getCount, so a null list never reaches this line.
        final HomeTJBean.HomeTJData item = list.get(position);
        FrameLayout page = new FrameLayout(context);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        GlideUtil.intoDefault(context, item.getPhoto(), imageView);

        TextView title = new TextView(context);
        title.setText(item.getTitle());
        title.setTextColor(Color.WHITE);
        // 15sp scales with the user's font setting. Long titles are cut to one line and end with
        // an ellipsis.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // 0x80000000 is black at half alpha, so the photo shows through behind the title.
        title.setBackgroundColor(0x80000000);
        // 8dp converted to pixels for this screen: at a density of 2.0 that is 16 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        title.setPadding(padding, padding, padding, padding);
        // Gravity.BOTTOM with a WRAP_CONTENT height pins the title strip to the bottom edge. The
        // photo was added first, so it draws beneath the strip.
        page.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Only the item's id is reported; the listener must look up the content
                    // itself.
                    itemClickListener.onClick(item.getId());
                }
            }
        });
        return page;
    }

    /**
     * The list is the reply's slider items, null when the reply has none.
     */
    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }
}
