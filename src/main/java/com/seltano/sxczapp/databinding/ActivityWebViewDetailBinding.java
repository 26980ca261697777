/*
 * Gives typed access to the views of activity_web_view_detail: seven TextViews, an ImageView, a
 * ScrollWebView and an included title binding. The constructor resolves every view in one
 * mapBindings pass and then reads each from a fixed slot number defined in the static block. With
 * no variables or expressions in the layout, the dirty mask only records title changes and full
 * invalidation. executeBindings forwards the actual work to the title binding, and invalidateAll,
 * hasPendingBindings and setLifecycleOwner cascade to it too.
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

public class ActivityWebViewDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 is set by onChangeTitle and bit 1 by invalidateAll; a value of zero means clean.
     * Access is under the instance lock.
     */
    private long mDirtyFlags;
    @NonNull

    public final ImageView ivVoice;
    @NonNull

    public final LinearLayout llWebView;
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
        // Twelve slots: the root at 0, the LinearLayout at 1, the title include at 2, and views
        // with ids at 3 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title include is nested in slot 1 and bound at slot 2, matching the
        // LayoutTitleBinding cast in the constructor.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        // Each id maps to the slot the constructor casts; for example R.id.iv_voice maps to 10,
        // which is read as the ImageView.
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

    public ActivityWebViewDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 declares a single observed field, the title child at localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llWebView = (LinearLayout) bindings[1];
        this.llWebView.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.title = (LayoutTitleBinding) bindings[2];
        // Ties the title's rebinds to this binding as its parent.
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
        // Narrows the mask from all bits to bit 1 and requests the initial rebind.
        invalidateAll();
    }

    /**
     * Assigns bit 1 outright, invalidates the title, and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from this mask first, then from the title. The lock is not held during
     * the child call.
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
     * fieldId 0 ORs in bit 0 and returns true; other ids return false and change nothing.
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
     * The mask is snapshotted and zeroed under the lock so later changes are kept for the next
     * pass. Only the title is executed.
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
    public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebViewDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_view_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_web_view_detail, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebViewDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebViewDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_web_view_detail_0"; a null or foreign tag
        // throws.
        if ("layout/activity_web_view_detail_0".equals(view.getTag())) {
            return new ActivityWebViewDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * The layout declares no variables, so true is returned for any id and the value is not
     * stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
