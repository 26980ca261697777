/*
 * Holds typed references to the views of the activity_vipweb_video_detail layout, including an
 * IjkVideoView and a ScrollWebView, so callers avoid id lookups. The constructor maps the whole
 * tree once with mapBindings, then reads each view from its fixed slot. The binding has no
 * variables or expressions, so invalidation, pending checks and lifecycle owner changes are passed
 * to the included title binding. The instance lock guards a dirty mask that onChangeTitle and
 * invalidateAll set and executeBindings clears.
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

public class ActivityVipwebVideoDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 means the title reported a change and bit 1 means invalidateAll ran. It is guarded by
     * the instance lock.
     */
    private long mDirtyFlags;
    @NonNull

    public final ImageView ivVoice;
    @NonNull

    public final LinearLayout llVipVideo;
    @NonNull
    private final RelativeLayout mboundView0;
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

    static {
        // Thirteen slots: 0 is the root RelativeLayout, 1 the LinearLayout, 2 the title include,
        // and 3 to 12 the id-bearing views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title include is nested in slot 1's view and stored at slot 2, which is what the
        // cast to LayoutTitleBinding in the constructor expects.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        // Id-to-slot table: video_web takes 11 and web takes 12, and the constructor indexes the
        // array with exactly these numbers.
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

    public ActivityVipwebVideoDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, localFieldId 0, is the title child binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // The array length equals the slot count. Passing a smaller size than 13 would leave no
        // room for slot 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llVipVideo = (LinearLayout) bindings[1];
        this.llVipVideo.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.title = (LayoutTitleBinding) bindings[2];
        // Registers title as a child so that its rebinds are driven from this binding.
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
        setRootTag(root);
        // Replaces the initial all-bits mask with bit 1 and requests the first rebind pass.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly bit 1, cascades the invalidation to the title, and then schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means this mask is nonzero or the title reports its own pending bindings. The
     * child is checked outside the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The base class records the owner for this binding only, so the title is given the same owner
     * explicitly.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change with fieldId 0 ORs in bit 0 and returns true so that a rebind follows. Other ids
     * return false.
     */
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes the mask in one locked step, so bits set during the pass survive for the
     * next one. The title is the only thing executed.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.title);
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVipwebVideoDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vipweb_video_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes through bind, so a root without the
        // expected tag throws.
        return bind(inflater.inflate(R.layout.activity_vipweb_video_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipwebVideoDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_vipweb_video_detail_0" is accepted. Anything else,
        // including a null tag, throws.
        if ("layout/activity_vipweb_video_detail_0".equals(view.getTag())) {
            return new ActivityVipwebVideoDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * No variables exist on this layout, so every id is accepted and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
