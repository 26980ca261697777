/*
 * Gives typed access to the layout_title views: a LinearLayout root exposed as llCount, a back
 * LinearLayout and a title TextView. The inflate and bind overloads all reach the constructor, and
 * bind rejects any view whose tag does not name this layout. The constructor maps three slots,
 * then flags the binding dirty and requests a rebind. Because nothing is bound, executeBindings
 * just resets the flag that hasPendingBindings reads.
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

public class LayoutTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llBack;
    /**
     * Unlike the other two views, this root is not in sViewsWithIds; it is reached through slot 0
     * of the mapped array.
     */
    @NonNull
    public final LinearLayout llCount;
    @NonNull
    public final TextView tvTitle;
    /**
     * Dirty bits guarded by this object's lock. Zero means no binding pass is waiting.
     */
    private long mDirtyFlags;

    public LayoutTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count is 3, one slot per stored view: 0 for llCount, 1 for llBack and 2 for tvTitle.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llBack = (LinearLayout) bindings[1];
        this.llCount = (LinearLayout) bindings[0];
        // Only the root's tag is cleared. It is the one that carried the layout marker checked in
        // bind.
        this.llCount.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true right after
        // construction.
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
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the bits is the whole pass, since the layout has no expressions to
            // evaluate.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root itself, which bind then
        // validates.
        return bind(inflater.inflate(R.layout.layout_title, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from a different layout, where the slot indexes
        // would not match.
        if (!"layout/layout_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTitleBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id even though no variable is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field id falls to the default branch, so a change never requests a rebind.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
}
