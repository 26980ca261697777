/*
 * Binds the activity_main2 layout, whose only mapped view is the root LinearLayout, and has no
 * includes, id lookups or observed fields. It is created either by inflation or by bind after its
 * tag is checked. The dirty flag is set on creation, checked by hasPendingBindings and cleared by
 * executeBindings, which updates no view.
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

public class ActivityMain2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ActivityMain2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // One slot, holding the root; with no include or id tables only tagged views are mapped.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapping used to find the root.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_main2 and creates the binding, attaching to
        // root only if asked.
        return (ActivityMain2Binding) DataBindingUtil.<ActivityMain2Binding>inflate(inflater, R.layout.activity_main2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(R.layout.activity_main2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMain2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag throws instead of binding the wrong view.
        if (!"layout/activity_main2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMain2Binding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and discards the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flag under the lock; nothing else runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
