/*
 * Binds an inflated fragment_home_news layout and exposes its single title TextView, keeping the
 * root LinearLayout private. The static factories reach the constructor either through
 * DataBindingUtil or through the tag check in bind(View, DataBindingComponent). The constructor
 * maps the tree once, casts slots 0 and 1 into fields, then invalidates. mDirtyFlags is the only
 * shared state: invalidateAll sets it, hasPendingBindings tests it and executeBindings resets it,
 * each while holding the instance lock.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public class FragmentHomeNewsBinding extends ViewDataBinding {
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The initial -1 has all bits set, so the binding is pending from the moment it is created.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title takes slot 1, which is the index the constructor casts to TextView.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tv_title, 1);
    }

    public FragmentHomeNewsBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers root slot 0 and tv_title slot 1; adding an id'd view needs a bigger size
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removing the marker tag from the root makes a second bind on this view throw.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        // Queues the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the single dirty bit; the assignment overwrites any earlier value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, the initial -1 as well as 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags as one locked step, so a concurrent invalidation is not lost
        // between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding and attaches the view to root only when attachToRoot
        // is true.
        return (FragmentHomeNewsBinding)android.databinding.DataBindingUtil.<FragmentHomeNewsBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_news, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the inflated view stays unattached.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_news, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomeNewsBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the marker for this layout, including one already
        // bound, whose tag is null.
        if (!"layout/fragment_home_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeNewsBinding(bindingComponent, view);
    }
}
