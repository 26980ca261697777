/*
 * Binds the activity_government layout: a root RelativeLayout, a LinearLayout holding an included
 * layout_title binding, a SwipeRefreshLayout and a RecyclerView. The static block assigns each
 * view one of 5 slots for mapBindings, and the constructor casts the slots into fields. The static
 * inflate and bind methods all end in a check of the root tag before construction. mDirtyFlags
 * tracks pending rebinds under this object's lock, and every invalidate, pending check, lifecycle
 * change and execute step is forwarded to the included Title binding.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltano.sxczapp.R;

public class ActivityGovernmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleBinding Title;
    @NonNull
    public final LinearLayout llGovernment;
    @NonNull
    public final RecyclerView rvGovernment;
    @NonNull
    public final SwipeRefreshLayout srlGovernment;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The value-1 bit marks a change reported by Title, the value-2 bit marks a full invalidation,
     * and the starting -1 sets every bit.
     */
    private long mDirtyFlags;

    public ActivityGovernmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observable local field, id 0, which is the included Title
        // binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Title = (LayoutTitleBinding) bindings[2];
        // Title has to be assigned here, before invalidateAll at the end of the constructor, which
        // calls Title.invalidateAll.
        this.setContainedBinding(this.Title);
        this.llGovernment = (LinearLayout) bindings[1];
        this.llGovernment.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGovernment = (RecyclerView) bindings[4];
        this.srlGovernment = (SwipeRefreshLayout) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent and attach flag, creation is delegated to DataBindingUtil for this layout
        // id.
        return (ActivityGovernmentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_government, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovernmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the root-tag check is not
        // skipped.
        return bind(inflater.inflate(R.layout.activity_government, null, false), component);
    }

    @NonNull
    public static ActivityGovernmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGovernmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root view with any other tag, or none, throws, and the message includes the tag that
        // was found.
        if (!"layout/activity_government_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityGovernmentBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set, then Title is invalidated as well, so the
            // next pass covers both.
            this.mDirtyFlags = 2L;
        }

        this.Title.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work still pending in Title also reports true when this binding's own flags are zero.
        if (this.Title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.Title.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id without storing anything.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        // A change in field 0 of Title sets the value-1 bit. Any other field id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the lock so that changes arriving mid-pass
            // survive for the next one. Title's pending bindings then run outside the lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.Title);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1, the LinearLayout, includes layout_title, and its binding fills slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The SwipeRefreshLayout and RecyclerView are found by id, not by tag, and fill slots 3
        // and 4.
        sViewsWithIds.put(R.id.srl_government, 3);
        sViewsWithIds.put(R.id.rv_government, 4);
    }
}
