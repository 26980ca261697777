/*
 * Binds the activity_hot_data layout: a SwipeRefreshLayout wrapping a RecyclerView inside llHot,
 * plus the included layout_title exposed as the child binding Title. Construction maps 5 slots,
 * registers Title, and calls invalidateAll to queue a first pass. Later invalidation, pending
 * checks, lifecycle changes and execution each update this binding's dirty flags and then pass the
 * call on to Title. A reported header change sets bit 0x1, and no variables are bound.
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

public class ActivityHotDataBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The header binding from slot 2. invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings each call it directly.
     */
    @Nullable
    public final LayoutTitleBinding Title;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final RecyclerView rvGovernment;
    @NonNull
    public final SwipeRefreshLayout srlGovernment;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * 2 means "rebind everything", 0x1 means Title changed, and the initial -1L keeps the binding
     * pending until construction sets 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Five slots: root 0, llHot 1 (which holds the include), Title 2, srlGovernment 3 and
        // rvGovernment 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                1 ,
                new String[] {"layout_title"},
                new int[] {2},
                new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_government, 3);
        sViewsWithIds.put(R.id.rv_government, 4);
    }

    public ActivityHotDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, namely Title at id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Title = (LayoutTitleBinding) bindings[2];
        // Routes Title's change notices to onFieldChange as local field 0.
        setContainedBinding(this.Title);
        this.llHot = (LinearLayout) bindings[1];
        this.llHot.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGovernment = (RecyclerView) bindings[4];
        this.srlGovernment = (SwipeRefreshLayout) bindings[3];
        this.setRootTag(root);
        // Must come after Title is assigned, since invalidateAll calls Title.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending 0x1 bit, because a full rebind covers it.
            mDirtyFlags = 2;
        }
        Title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if Title has its own, even when this binding's flags are 0.
        if (Title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        Title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The parameter shadows the Title field, so Title inside this method is the object that was
     * passed in.
     */
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                // Example: flags of 2 become 3 after a header change, and the next executeBindings
                // resets them to 0.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Title's pending bindings execute in this same pass.
        executeBindingsOn(Title);
    }

    @NonNull
    public static ActivityHotDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil performs the inflation and the binding lookup.
        return DataBindingUtil.<ActivityHotDataBinding>inflate(inflater, R.layout.activity_hot_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHotDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_hot_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHotDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHotDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact marker tag. Any other tag, including the null left after
        // an earlier bind, makes this throw.
        if (!"layout/activity_hot_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotDataBinding(bindingComponent, view);
    }

}
