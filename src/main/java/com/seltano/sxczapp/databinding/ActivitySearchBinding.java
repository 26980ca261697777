/*
 * Binds the activity_search layout: a search field, a delete icon, a tag list and a content list
 * inside a swipe-refresh container, together with an included title layout. Unlike the two layouts
 * above, the include here hangs directly off the root, so the root in slot 0 hosts it and the
 * title binding takes slot 1. mapBindings fills 8 slots in one pass, and the constructor copies
 * them into fields. The dirty-flag protocol and the forwarding to the title binding match the
 * other layouts, because the layout has no variables.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seltano.sxczapp.R;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The field is named Title with a capital letter, and every method here refers to it under
     * that name.
     */
    @Nullable
    public final LayoutTitleBinding Title;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final LinearLayout llSearch;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RecyclerView rvTag;
    @NonNull
    public final SwipeRefreshLayout srlSearch;

    static {
        // There are 8 slots: root 0, Title 1, and the six id-mapped views at 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        IncludedLayouts includes = sIncludes;
        String[] layoutNames = new String[]{"layout_title"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.layout_title};
        // The first argument is 0, so the include is a direct child of the root rather than of a
        // nested container.
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.ll_search, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
        sViewsWithIds.put(R.id.rv_tag, 5);
        sViewsWithIds.put(R.id.srl_search, 6);
        sViewsWithIds.put(R.id.rv_content, 7);
    }

    public ActivitySearchBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // The views are reached only through this array, whose indexes follow the static tables.
        Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        this.Title = (LayoutTitleBinding) bindings[1];
        this.setContainedBinding(this.Title);
        this.etSearch = (EditText) bindings[2];
        this.ivDel = (ImageView) bindings[4];
        // llSearch is located by id rather than by a layout tag, so unlike the root its tag is not
        // cleared.
        this.llSearch = (LinearLayout) bindings[3];

        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rvContent = (RecyclerView) bindings[7];
        this.rvTag = (RecyclerView) bindings[5];
        this.srlSearch = (SwipeRefreshLayout) bindings[6];
        this.setRootTag(view);
        // Sets the flags to 2, invalidates Title and schedules the first rebind, so Title must
        // already be assigned.
        this.invalidateAll();
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The tag must match variant 0 of activity_search exactly. The root's tag is nulled by the
        // constructor, so binding the same root twice throws.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The null parent and attachToParent false leave the tree detached, and bind then
        // validates its tag.
        return bind(inflater.inflate(R.layout.activity_search, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ActivitySearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search, group, attachToParent, component);
    }

    /**
     * fieldId 0 sets bit 0; any other fieldId is ignored and returns false, so no rebind is
     * requested for it.
     */
    private boolean onChangeTitle(LayoutTitleBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Snapshots and zeroes the flags under the lock, then rebinds Title, the only content that can
     * change.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.Title);
    }

    /**
     * Pending when own bits remain, for example 2 after invalidateAll, and otherwise whatever
     * Title reports.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.Title.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.Title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local field 0 is Title; any other local id returns false without touching the flags.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.onChangeTitle((LayoutTitleBinding) object, fieldId);
    }

    /**
     * Title receives the same lifecycle owner as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.Title.setLifecycleOwner(owner);
    }

    /**
     * No variables are declared, so the value is dropped and true is returned.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
