/*
 * Wraps the inflated activity_vipview_detail layout in an object whose final fields point straight
 * at its views. The inflate overloads build the view tree, bind checks the root tag, and the
 * constructor walks the tree once through mapBindings, copying each view out of the returned
 * array. The layout has no expressions of its own, so rebinding only keeps a dirty mask under the
 * instance lock and forwards the work to the nested title binding, which also receives
 * invalidation, lifecycle owner and pending-work checks.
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

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.view.ScrollWebView;

public class ActivityVipviewDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is set when the title reports a change and bit 1 by invalidateAll; zero means nothing
     * is pending. It is only touched inside synchronized (this).
     */
    private long mDirtyFlags;
    @NonNull

    public final ImageView ivVoice;
    @NonNull

    public final LinearLayout llVipView;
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

    public final ScrollWebView web;

    static {
        // There are twelve slots: 0 is the root, 1 the LinearLayout, 2 the included title binding,
        // and 3 to 11 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The layout_title include sits inside the view at slot 1 and its binding goes to slot 2;
        // the constructor's casts rely on these numbers.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        // Maps view ids to slots, so R.id.web lands at index 11. Moving a slot here without
        // changing the matching cast gives a ClassCastException or the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_title, 3);
        sViewsWithIds.put(R.id.tv_caiji, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_colloge, 6);
        sViewsWithIds.put(R.id.tv_small, 7);
        sViewsWithIds.put(R.id.tv_zhong, 8);
        sViewsWithIds.put(R.id.tv_big, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.web, 11);
    }

    public ActivityVipviewDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 declares one observed local field: the title child, handled as localFieldId
        // 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llVipView = (LinearLayout) bindings[1];
        this.llVipView.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.title = (LayoutTitleBinding) bindings[2];
        // Registers the title as a child binding so that its rebinds are driven from this object.
        setContainedBinding(this.title);
        this.tvBig = (TextView) bindings[9];
        this.tvCaiji = (TextView) bindings[4];
        this.tvColloge = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[5];
        this.tvDetailTitle = (TextView) bindings[3];
        this.tvSmall = (TextView) bindings[7];
        this.tvZhong = (TextView) bindings[8];
        this.web = (ScrollWebView) bindings[11];
        setRootTag(root);
        // Narrows the mask from -1 to bit 1 and schedules the first pass, so the title runs its
        // bindings without waiting for another trigger.
        invalidateAll();
    }

    /**
     * The mask is overwritten with bit 1 rather than OR-ed. The title is invalidated as well
     * before the rebind is requested.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this mask is nonzero, and otherwise if the title still has work. The lock is
     * released before the child is queried.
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
     * Only fieldId 0 marks this binding dirty, by setting bit 0 and returning true. Any other id
     * returns false and leaves the mask unchanged.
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
     * The mask is read and cleared atomically, so a change that arrives during the pass sets fresh
     * bits for the next one. Only the child has bindings to run.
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
    public static ActivityVipviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVipviewDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vipview_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVipviewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipviewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check applies.
        return bind(inflater.inflate(R.layout.activity_vipview_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVipviewDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVipviewDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one without a tag, fails here; a missing tag
        // gives a message ending in "view:null".
        if ("layout/activity_vipview_detail_0".equals(view.getTag())) {
            return new ActivityVipviewDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * This layout declares no variables, so the id and value are ignored and true is returned for
     * every call.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
