/*
 * Binds an inflated fragment_home_people layout and exposes a SwipeRefreshLayout and a
 * RecyclerView, with the root LinearLayout kept private. Each static inflate or bind factory ends
 * in the constructor, either through DataBindingUtil or after the marker-tag check in bind(View,
 * DataBindingComponent). The constructor maps the tree in one pass, fills the fields from slots 0
 * to 2, then invalidates. mDirtyFlags is the one piece of shared state, and it is set, read and
 * cleared only under the instance lock.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public class FragmentHomePeopleBinding extends ViewDataBinding {
    /**
     * mapBindings receives no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 is always the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The initial -1 makes hasPendingBindings true before the first invalidateAll.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvPeople;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srlPeople;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // srl_people is slot 1 and rv_people slot 2, which is the reverse of the field order. The
        // casts in the constructor follow these numbers, not the field order.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.srl_people, 1);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.rv_people, 2);
    }

    public FragmentHomePeopleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is the highest slot, 2, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag, so calling bind again on this root throws.
        this.rootLayout.setTag(null);
        this.rvPeople = (android.support.v7.widget.RecyclerView) bindings[2];
        this.srlPeople = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Starts the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The assignment sets exactly bit 0x1 and drops all other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero flags, including -1, mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Reports success for every variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps an invalidation on another thread
        // from falling between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Delegates inflation and binding to DataBindingUtil, which adds the view to root only
        // when attachToRoot is true.
        return (FragmentHomePeopleBinding)android.databinding.DataBindingUtil.<FragmentHomePeopleBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_people, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The inflated view has no parent; the caller must attach it.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_people, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The check requires the root's tag to equal this layout's marker. A foreign layout
        // throws, and so does a view whose tag was nulled by an earlier construction.
        if (!"layout/fragment_home_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePeopleBinding(bindingComponent, view);
    }
}
