/*
 * Gives typed access to the layout_title_login views: a private LinearLayout root, a back
 * LinearLayout and a title TextView. It has the same back and title ids and slot numbers as the
 * plain title binding. Static inflate overloads either go through DataBindingUtil or inflate
 * parentless and call bind, which checks the root tag before constructing. The constructor maps
 * the views, marks everything dirty and requests a rebind. executeBindings then only clears that
 * mark, because the layout binds no data.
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
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class LayoutTitleLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBack;
    /**
     * Kept private, so callers reach the root only through the base class root view, not a named
     * field.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds pending-change bits. Every read and write happens under the binding's lock.
     */
    private long mDirtyFlags;

    public LayoutTitleLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Returns three views in slot order: root at 0, llBack at 1, tvTitle at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llBack = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root now that mapping no longer needs it.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // The -1 written above is overwritten with 1 here, and a rebind is queued.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The snapshot is unused because no expression depends on it. Zeroing under the lock
            // keeps a concurrent invalidateAll from being lost.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutTitleLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and builds this binding for the
        // layout_title_login resource.
        return (LayoutTitleLoginBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_title_login, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is missing or names another layout, with the tag included in
        // the exception message.
        if (!"layout/layout_title_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTitleLoginBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist for this layout, so the call stores nothing and returns true.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Runs at class load, before any constructor uses the table.
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
}
