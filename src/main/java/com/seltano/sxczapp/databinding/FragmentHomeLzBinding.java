/*
 * Gives typed access to the views of an inflated fragment_home_lz layout: its root LinearLayout, a
 * SwipeRefreshLayout and a RecyclerView. Every static inflate or bind factory ends in the
 * constructor, either through DataBindingUtil or through the tag check in bind(View,
 * DataBindingComponent). The constructor walks the view tree once with mapBindings, fills the
 * final fields by slot index, then marks the binding dirty. The only mutable state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock. setVariable and onFieldChange keep no variable state.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentHomeLzBinding extends ViewDataBinding {
    /**
     * Null means mapBindings is told there are no included sub-layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so every bit is set and hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;
    /**
     * Holds the root view, which is slot 0 of the mapped array.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLianzheng;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvLz;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlLz;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes the constructor casts. Moving srl_lz to
        // slot 2 without editing the cast would put the RecyclerView into srlLz and throw
        // ClassCastException.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.srl_lz, 1);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.rv_lz, 2);
    }

    public FragmentHomeLzBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size of 3 covers the root plus two id'd views, so it must stay above the
        // largest slot in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llLianzheng = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a later bind call on this same view fails the tag
        // check in bind and throws.
        this.llLianzheng.setTag(null);
        this.rvLz = (android.support.v7.widget.RecyclerView) bindings[2];
        this.srlLz = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        // Attaches this binding object to the root view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment replaces whatever bits were set before, including the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is 0x1 or the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true for every variableId and stores nothing, so setting a variable never
        // changes the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so an invalidateAll on another thread
        // lands either before the reset or after it, never in between.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding from the result and adds the
        // view to root when attachToRoot is true.
        return (FragmentHomeLzBinding)android.databinding.DataBindingUtil.<FragmentHomeLzBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_lz, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is detached and the caller must add it to
        // a container.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_lz, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeLzBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries the layout's marker tag is accepted. A view from another
        // layout, or one whose tag was already cleared by an earlier bind, throws; for example, a
        // null tag gives the message "view tag isn't correct on view:null".
        if (!"layout/fragment_home_lz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeLzBinding(bindingComponent, view);
    }
}
