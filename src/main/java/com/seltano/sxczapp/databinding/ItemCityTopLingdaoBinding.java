/*
 * Gives typed access to the views of the item_city_top_lingdao layout, which is a LinearLayout
 * root holding one RecyclerView. Every static inflate and bind overload ends in the constructor.
 * They get there either through DataBindingUtil or by inflating with no parent and passing the
 * view to bind, which checks the root's layout tag first. The constructor collects the views into
 * an index array, stores them in fields, marks the binding dirty and requests a rebind. The layout
 * has no variables or observed fields, so executeBindings only clears the dirty flag.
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

public class ItemCityTopLingdaoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView rvLingdaoTop;
    /**
     * Pending-change bits, touched only inside synchronized blocks. Any nonzero value makes
     * hasPendingBindings report true.
     */
    private long mDirtyFlags;

    public ItemCityTopLingdaoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 2 sizes the array: slot 0 holds the root LinearLayout and slot 1 holds the
        // RecyclerView found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, now that the views are mapped.
        this.rootLayout.setTag(null);
        this.rvLingdaoTop = (RecyclerView) bindings[1];
        this.setRootTag(root);
        // Replaces the -1 set above with 1, so a first binding pass is pending until
        // executeBindings runs.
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
            // The copied flags are not used because nothing is bound. Resetting to 0 is what makes
            // hasPendingBindings turn false.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemCityTopLingdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityTopLingdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCityTopLingdaoBinding) DataBindingUtil.inflate(inflater, R.layout.item_city_top_lingdao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCityTopLingdaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityTopLingdaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent so bind can check the tag and build the binding itself.
        return bind(inflater.inflate(R.layout.item_city_top_lingdao, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemCityTopLingdaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCityTopLingdaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails this check. A null tag, for
        // example, yields a message ending in "null".
        if (!"layout/item_city_top_lingdao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCityTopLingdaoBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and the value is ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    static {
        // Filled when the class loads, so the table exists before any constructor passes it to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_lingdao_top, 1);
    }
}
