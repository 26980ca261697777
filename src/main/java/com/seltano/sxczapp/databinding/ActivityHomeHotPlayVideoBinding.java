/*
 * Binds the activity_home_hot_play_video layout, exposing its text views, voice icon, IjkVideoView
 * and ScrollWebView, and nesting a LayoutTitleBinding for the included layout_title. The
 * constructor maps 13 views by index, registers the included binding as a child and queues a first
 * pass. After that, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then forward to the child, so the header is refreshed in the same pass.
 * A change reported by the child arrives through onFieldChange and sets bit 0x1 of the dirty
 * flags. No variables or expressions are bound.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.view.ScrollWebView;

public class ActivityHomeHotPlayVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llVipVideo;
    /**
     * Header binding taken from slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all call into it.
     */
    @Nullable
    public final LayoutTitleBinding title;
    @NonNull
    public final TextView tvBig;
    @NonNull
    public final TextView tvCaiji;
    @NonNull
    public final TextView tvColloge;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDetailTitle;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvZhong;
    @NonNull
    public final IjkVideoView videoWeb;
    @NonNull
    public final ScrollWebView web;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Value 2 means "rebind everything" and bit 0x1 means the included title changed. The initial
     * -1L keeps everything pending until the constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to all 13 slots. The include sits inside the view at slot 1 (llVipVideo), and its
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                1 ,
                new String[] {"layout_title"},
                new int[] {2},
                new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_title, 3);
        sViewsWithIds.put(R.id.tv_caiji, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_colloge, 6);
        sViewsWithIds.put(R.id.tv_small, 7);
        sViewsWithIds.put(R.id.tv_zhong, 8);
        sViewsWithIds.put(R.id.tv_big, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.video_web, 11);
        sViewsWithIds.put(R.id.web, 12);
    }

    public ActivityHomeHotPlayVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. The only one, id 0, is the title binding.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llVipVideo = (LinearLayout) bindings[1];
        this.llVipVideo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (LayoutTitleBinding) bindings[2];
        // Registers title as a child so that its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.title);
        this.tvBig = (TextView) bindings[9];
        this.tvCaiji = (TextView) bindings[4];
        this.tvColloge = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[5];
        this.tvDetailTitle = (TextView) bindings[3];
        this.tvSmall = (TextView) bindings[7];
        this.tvZhong = (TextView) bindings[8];
        this.videoWeb = (IjkVideoView) bindings[11];
        this.web = (ScrollWebView) bindings[12];
        this.setRootTag(root);
        // This call must follow the assignment of title, because invalidateAll calls
        // title.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending 0x1 bit, which is covered because 2 already forces a
            // full pass.
            mDirtyFlags = 2;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also reports pending work when its own flags are 0 but the header still has
        // bindings to run.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes the same lifecycle as this layout.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any localFieldId other than 0 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                // Example: after invalidateAll the flags are 2, a title change makes them 2 | 1 =
                // 3, and executeBindings resets them to 0. Other fieldId values return false and
                // leave the flags alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings within this same pass.
        executeBindingsOn(title);
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeHotPlayVideoBinding>inflate(inflater, R.layout.activity_home_hot_play_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_home_hot_play_video, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeHotPlayVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag. Because the constructor clears
        // that tag, a view that is already bound also fails here.
        if (!"layout/activity_home_hot_play_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeHotPlayVideoBinding(bindingComponent, view);
    }

}
