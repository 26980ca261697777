/*
 * Binds the activity_my_collection layout, which has a root RelativeLayout and an inner
 * LinearLayout holding an included title layout, plus a SwipeRefreshLayout and a RecyclerView,
 * each exposed as a public field. The constructor fills those fields from one mapBindings scan
 * over five slots. The included LayoutTitleBinding is driven as a child through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. Entry is through the static inflate
 * and bind methods.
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

public class ActivityMyCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llCollection;
    @Nullable
    public final LayoutTitleBinding llTitle;
    /**
     * Bit 0 is set when the title binding reports a change, and bit 1 by invalidateAll. The
     * starting value -1 sets every bit, so the first pass always runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvCollectList;
    @NonNull
    public final SwipeRefreshLayout srlCollect;

    static {
        sIncludes = new IncludedLayouts(5);
        // The include sits inside slot 1, and its binding occupies slot 2, inflated from
        // layout_title.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Id lookups fill the remaining slots: srl_collect goes to 3 and rv_collect_list to 4,
        // giving five slots with the root at 0.
        sViewsWithIds.put(R.id.srl_collect, 3);
        sViewsWithIds.put(R.id.rv_collect_list, 4);
    }

    public ActivityMyCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The 5 matches IncludedLayouts(5), and each cast below relies on the layout having that
        // view type in that slot.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llCollection = (LinearLayout) bindings[1];
        // The tag only served the scan and is cleared once the view is found.
        this.llCollection.setTag(null);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCollectList = (RecyclerView) bindings[4];
        this.srlCollect = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass right away.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The title binding is invalidated in the same call, so both layers rebind together.
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0, the title binding, is the only observed field; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the flags under the lock, then only runs the title binding's pending pass. The pass
     * touches none of this class's own views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent means no parent layout parameters apply. The result goes
        // through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_my_collection, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_my_collection is accepted; anything else throws.
        if ("layout/activity_my_collection_0".equals(view.getTag())) {
            return new ActivityMyCollectionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
