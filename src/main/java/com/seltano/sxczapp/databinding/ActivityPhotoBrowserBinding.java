/*
 * Binds the activity_photo_browser layout, which has a root LinearLayout and one ScaleView with id
 * iv_big. There is no include and no observed field, so the dirty flag only tracks invalidateAll.
 * executeBindings has nothing to run besides clearing that flag. The static inflate and bind
 * methods create instances, and bind checks the root's tag first.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.view.ScaleView;

public class ActivityPhotoBrowserBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ScaleView ivBig;
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // iv_big goes to slot 1. Slot 0 is the root, giving the two slots passed to mapBindings.
        sViewsWithIds.put(R.id.iv_big, 1);
    }

    public ActivityPhotoBrowserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed fields, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivBig = (ScaleView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's scan tag is removed once the view is stored.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, since nothing else sets one. hasPendingBindings reports
            // true until executeBindings clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Nothing is observed, so no change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag; no view is updated in this pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Every id is accepted and nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPhotoBrowserBinding) DataBindingUtil.inflate(inflater, R.layout.activity_photo_browser, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoBrowserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_photo_browser, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPhotoBrowserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPhotoBrowserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_photo_browser tag makes this throw a RuntimeException
        // showing the tag it found.
        if ("layout/activity_photo_browser_0".equals(view.getTag())) {
            return new ActivityPhotoBrowserBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
