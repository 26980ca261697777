/*
 * Binds an inflated fragment_home_see_shanxi layout and exposes a TabLayout and a ViewPager,
 * keeping the root LinearLayout private. The static factories all lead to the constructor, either
 * through DataBindingUtil or after bind(View, DataBindingComponent) checks the root's marker tag.
 * The constructor maps the tree once into three slots, assigns the fields and invalidates.
 * mDirtyFlags alone holds mutable state, and it is set, tested and cleared under the instance
 * lock.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public class FragmentHomeSeeShanxiBinding extends ViewDataBinding {
    /**
     * No included layouts are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from view id to slot; the root is implicitly slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The initial -1 keeps hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TabLayout tabSeeShanxi;
    @android.support.annotation.NonNull
    public final ViewPager vpSeeShanxi;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tab_see_shanxi gets slot 1 and vp_see_shanxi slot 2, which are the indexes cast in the
        // constructor.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tab_see_shanxi, 1);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.vp_see_shanxi, 2);
    }

    public FragmentHomeSeeShanxiBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 equals the largest slot, 2, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Dropping the marker tag means bind on this same view now throws.
        this.rootLayout.setTag(null);
        this.tabSeeShanxi = (TabLayout) bindings[1];
        this.vpSeeShanxi = (ViewPager) bindings[2];
        setRootTag(root);
        // Triggers the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, either 0x1 or -1, means a pass is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // True for every id; no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock keeps a parallel invalidation from being
        // lost between the two steps.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds; attachToRoot controls whether root receives the
        // view.
        return (FragmentHomeSeeShanxiBinding)android.databinding.DataBindingUtil.<FragmentHomeSeeShanxiBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_see_shanxi, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and returned detached.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_see_shanxi, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeSeeShanxiBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root lacking this layout's marker tag, such as one already bound whose tag is now
        // null, throws RuntimeException.
        if (!"layout/fragment_home_see_shanxi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeSeeShanxiBinding(bindingComponent, view);
    }
}
