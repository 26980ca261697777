/*
 * Binds the activity_change_city layout: a root RelativeLayout, a LinearLayout holding an included
 * layout_title binding, and a RecyclerView. The static block tells mapBindings which of 4 array
 * slots each view fills, and the constructor casts those slots into fields. mDirtyFlags, guarded
 * by this object's lock, is set by invalidateAll and onFieldChange and cleared by executeBindings.
 * Each of these steps also reaches the included title binding.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RelativeLayout;

import com.seltano.sxczapp.R;

public class ActivityChangeCityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llChange;
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    public final RecyclerView rvLingdaoTop;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The value-1 bit marks a change in the included title binding, and the value-2 bit marks a
     * full invalidation. The -1 set in the constructor turns on every bit.
     */
    private long mDirtyFlags;

    public ActivityChangeCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field, id 0, which onFieldChange routes to llTitle.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llChange = (LinearLayout) bindings[1];
        this.llChange.setTag(null);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        // llTitle must be assigned before invalidateAll runs at the end of the constructor,
        // because invalidateAll calls into it.
        this.setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvLingdaoTop = (RecyclerView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityChangeCityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_change_city, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent, then passes through bind, so the root-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_change_city, null, false), component);
    }

    @NonNull
    public static ActivityChangeCityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangeCityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's own tag. Any other view, including one with a null
        // tag, fails here, and the message shows the tag it had.
        if (!"layout/activity_change_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityChangeCityBinding(component, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, then invalidates llTitle too so the next pass
            // rebinds both.
            this.mDirtyFlags = 2L;
        }

        this.llTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included title binding also counts, even when this binding's own
        // flags are clear.
        if (this.llTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llTitle.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding LlTitle, int fieldId) {
        // Only field id 0 of the included binding marks this one dirty. Other ids return false and
        // trigger no rebind.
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
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets a fresh bit for the next one. The included binding's work runs outside the
            // lock.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.llTitle);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 1, the LinearLayout, includes layout_title, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its id rather than by a tag and lands in slot 3.
        sViewsWithIds.put(R.id.rv_lingdao_top, 3);
    }
}
