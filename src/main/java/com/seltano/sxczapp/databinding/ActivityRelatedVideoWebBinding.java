/*
 * Gives typed access to the views of the activity_related_video_web layout, including a video
 * player and a scrolling web view, and to a nested binding for the included title layout. The
 * constructor walks the inflated tree once through mapBindings, which fills a 14-slot array that
 * the static tables lay out, and copies each slot into a final field. The layout declares no
 * variables, so the only binding state is mDirtyFlags together with the title binding.
 * invalidateAll, onFieldChange and executeBindings set, read and clear those flags and forward the
 * work to the title binding.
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

public class ActivityRelatedVideoWebBinding extends ViewDataBinding {
    /**
     * Shared by every instance and built once in the static block: it says which slot hosts an
     * include and which slot receives the include's binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llRelateVideo;
    /**
     * Pending-work bits, read and written under synchronized(this): bit 0 (value 1) is a change
     * reported by the title binding, and bit 1 (value 2) is set by invalidateAll. The field starts
     * at -1L, with every bit set, until the constructor's invalidateAll resets it to 2.
     */
    private long mDirtyFlags = -1L;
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
    public final TextView tvRelated;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvZhong;
    @NonNull
    public final IjkVideoView videoWeb;
    @NonNull
    public final ScrollWebView web;

    static {
        // There are 14 slots: 0 is the root, 1 is the LinearLayout holding the include, 2 is the
        // title binding, and 3 to 13 are the eleven id-mapped views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        IncludedLayouts includes = sIncludes;
        String[] layoutNames = new String[]{"layout_title"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.layout_title};
        // The include lies inside the view in slot 1, and its binding is placed in slot 2.
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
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
        sViewsWithIds.put(R.id.tv_related, 12);
        sViewsWithIds.put(R.id.web, 13);
    }

    public ActivityRelatedVideoWebBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 1 is the count of observed local fields; local field 0 is the title binding, which
        // onFieldChange dispatches on.
        super(component, view, 1);
        Object[] bindings = mapBindings(component, view, 14, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llRelateVideo = (LinearLayout) bindings[1];
        // Slots 0 and 1 are found through their layout tag strings, so those tags are cleared once
        // the views are captured.
        this.llRelateVideo.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.title = (LayoutTitleBinding) bindings[2];
        this.setContainedBinding(this.title);
        this.tvBig = (TextView) bindings[9];
        this.tvCaiji = (TextView) bindings[4];
        this.tvColloge = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[5];
        this.tvDetailTitle = (TextView) bindings[3];
        this.tvRelated = (TextView) bindings[12];
        this.tvSmall = (TextView) bindings[7];
        this.tvZhong = (TextView) bindings[8];
        this.videoWeb = (IjkVideoView) bindings[11];
        this.web = (ScrollWebView) bindings[13];
        this.setRootTag(view);
        // This must follow the assignment of title, because invalidateAll calls
        // title.invalidateAll().
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for variant 0 of this layout is accepted, and any other tag, null
        // included, throws. The constructor nulls the tag of the slot 0 root, so a second bind on
        // the same root fails here.
        if ("layout/activity_related_video_web_0".equals(view.getTag())) {
            return new ActivityRelatedVideoWebBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_related_video_web, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedVideoWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivityRelatedVideoWebBinding) DataBindingUtil.inflate(inflater, R.layout.activity_related_video_web, group, attachToParent, component);
    }

    /**
     * Only fieldId 0 sets bit 0; any other id leaves the flags alone and returns false. For
     * example, flags at 0 after a rebind become 1 when the title reports field 0, and
     * hasPendingBindings then returns true.
     */
    private boolean onChangeTitle(LayoutTitleBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during the rebind
     * sets new bits for the next pass. With no expressions of its own, the layout only rebinds the
     * title.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.title);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.title.hasPendingBindings() ? true : false;
    }

    /**
     * The flags are assigned 2 rather than ORed, so bit 0 is dropped. The call then cascades to
     * the title and schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.onChangeTitle((LayoutTitleBinding) object, fieldId);
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.title.setLifecycleOwner(owner);
    }

    /**
     * No variables exist, so nothing is stored: any id and value are accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
