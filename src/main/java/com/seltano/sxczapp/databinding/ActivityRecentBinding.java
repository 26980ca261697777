/*
 * Binds the activity_recent layout: an inner LinearLayout holding an included title layout, plus a
 * TabLayout, a SwipeRefreshLayout and a RecyclerView, all reached through public fields. One
 * mapBindings scan over six slots fills the fields in the constructor. The included
 * LayoutTitleBinding is treated as a child whose invalidation, pending state, lifecycle owner and
 * binding pass follow this one. The static inflate and bind methods create instances, and bind
 * checks the root's tag.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltano.sxczapp.R;

public class ActivityRecentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRecent;
    @Nullable
    public final LayoutTitleBinding llTitle;
    /**
     * Bit 0 comes from a change in the title binding and bit 1 from invalidateAll. The starting
     * value -1 leaves every bit set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvDayRoll;
    @NonNull
    public final SwipeRefreshLayout srlHomeRoll;
    @NonNull
    public final TabLayout tabRoll;

    static {
        sIncludes = new IncludedLayouts(6);
        // One include sits inside slot 1 and is bound into slot 2 from layout_title; 6 is the full
        // slot count.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // tab_roll, srl_home_roll and rv_day_roll go to slots 3, 4 and 5, in that order.
        sViewsWithIds.put(R.id.tab_roll, 3);
        sViewsWithIds.put(R.id.srl_home_roll, 4);
        sViewsWithIds.put(R.id.rv_day_roll, 5);
    }

    public ActivityRecentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Returns the six slots, with the root at 0. Each cast below relies on the layout having
        // that view type at that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llRecent = (LinearLayout) bindings[1];
        this.llRecent.setTag(null);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        // Attaches the title binding so its rebinds are routed through this one.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDayRoll = (RecyclerView) bindings[5];
        this.srlHomeRoll = (SwipeRefreshLayout) bindings[4];
        this.tabRoll = (TabLayout) bindings[3];
        setRootTag(root);
        // Sets all flags and asks for the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1 alone, discarding bit 0, since a full pass covers
            // it.
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also counts as pending while the title binding has its own work queued.
        if (this.llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the owner with the title binding.
        this.llTitle.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        // Only fieldId 0, the whole child, sets bit 0 and returns true. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The value is copied and the field reset under the lock, but the copy is not read.
            // The pass consists of running the title binding.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    /**
     * Stores nothing and returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the binding that DataBindingUtil builds for activity_recent; attachToRoot decides
        // whether the view is added to root.
        return (ActivityRecentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_recent, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_recent, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRecentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for activity_recent with a RuntimeException.
        if ("layout/activity_recent_0".equals(view.getTag())) {
            return new ActivityRecentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
