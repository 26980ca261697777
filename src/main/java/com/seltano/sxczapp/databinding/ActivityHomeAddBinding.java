/*
 * Binds the activity_home_add layout: the inflated view tree is mapped into an array by index, and
 * the RecyclerView under R.id.rv_add_tag is exposed. A dirty-flag word tells the data binding base
 * class when a rebind is pending. Each static inflate and bind method ends in the constructor,
 * which maps the views and then calls invalidateAll so that a first binding pass is queued. The
 * layout binds no variables or expressions, so a binding pass only clears the flags.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltano.sxczapp.R;

public class ActivityHomeAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvAddTag;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Every bit starts set, so the binding reports pending work from the moment it exists.
     * invalidateAll narrows the flags to 1, and executeBindings resets them to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes slot 1 of the mapBindings array and the root takes slot 0, which
        // is why the constructor passes a count of 2.
        sViewsWithIds.put(R.id.rv_add_tag, 1);
    }

    public ActivityHomeAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it, and setRootTag then links this
        // binding to the root. Calling bind on the same view afterwards fails the tag check.
        this.mboundView0.setTag(null);
        this.rvAddTag = (RecyclerView) bindings[1];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed in, because this layout has only one "rebind
            // everything" bit.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as handled but stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidation is not lost. Nothing else runs because no expressions are bound.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeAddBinding>inflate(inflater, R.layout.activity_home_add, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated detached and passed through bind, so the tag
        // check below applies here too.
        return bind(inflater.inflate(R.layout.activity_home_add, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomeAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomeAddBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this marker tag. A view from another layout, or one already
        // bound (its tag cleared by the constructor), makes this throw.
        if (!"layout/activity_home_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeAddBinding(bindingComponent, view);
    }

}
