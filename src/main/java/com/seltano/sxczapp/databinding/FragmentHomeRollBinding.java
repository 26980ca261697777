/*
 * Binds an inflated fragment_home_roll layout whose root is a RelativeLayout, exposing a
 * SwipeRefreshLayout, a RecyclerView and a TextView. Each factory ends in the constructor, via
 * DataBindingUtil or via the tag check in bind(View, DataBindingComponent). The constructor maps
 * the tree once into four slots, casts them into fields and invalidates. mDirtyFlags is the only
 * mutable state, and it is written and read under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class FragmentHomeRollBinding extends ViewDataBinding {
    /**
     * mapBindings is given no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the three id'd children.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Begins as -1 with all bits set, so the binding is pending at creation.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvHomeRoll;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlHomeRoll;
    @android.support.annotation.NonNull
    public final TextView tvThreeday;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // srl_home_roll is slot 1, rv_home_roll slot 2 and tv_threeday slot 3. The constructor's
        // casts rely on these exact numbers.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.srl_home_roll, 1);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.rv_home_roll, 2);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tv_threeday, 3);
    }

    public FragmentHomeRollBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover the root plus slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Once the marker tag is cleared, binding this root again throws.
        this.rootLayout.setTag(null);
        this.rvHomeRoll = (android.support.v7.widget.RecyclerView) bindings[2];
        this.srlHomeRoll = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.tvThreeday = (TextView) bindings[3];
        setRootTag(root);
        // Queues the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets only bit 0x1 and discards prior bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any bit is set, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this path never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes taking and clearing the flags a single step with respect to
        // invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding; the view is added to root only when attachToRoot is
        // true.
        return (FragmentHomeRollBinding)android.databinding.DataBindingUtil.<FragmentHomeRollBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_roll, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent; the caller is responsible for attaching it.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_roll, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeRollBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root that still holds this layout's marker tag; views from other layouts,
        // or ones already bound, throw.
        if (!"layout/fragment_home_roll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeRollBinding(bindingComponent, view);
    }
}
