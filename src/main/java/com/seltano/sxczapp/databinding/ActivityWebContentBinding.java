/*
 * Binds the activity_web_content layout, which holds an included title binding and a RecyclerView,
 * to typed fields. bind checks the root tag and the constructor pulls the views out of the array
 * built by mapBindings. The binding has no variables of its own, so it keeps a dirty mask under
 * its lock and forwards rebinds, invalidation and lifecycle owner changes to the included llTitle
 * binding.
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

public class ActivityWebContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 marks a reported change in llTitle and bit 1 marks invalidateAll. It is changed only
     * under synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable

    public final LayoutTitleBinding llTitle;
    @NonNull

    public final LinearLayout llWebContent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull

    public final RecyclerView rvLikeNews;

    static {
        // Four slots: 0 is the root, 1 the LinearLayout, 2 the llTitle include, and 3 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The layout_title include lives inside slot 1's view and its binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_like_news, 3);
    }

    public ActivityWebContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Observes one local field, llTitle, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        // Makes llTitle a child binding so that its rebinds run through this one.
        setContainedBinding(this.llTitle);
        this.llWebContent = (LinearLayout) bindings[1];
        this.llWebContent.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rvLikeNews = (RecyclerView) bindings[3];
        setRootTag(root);
        // Moves the mask from -1 to bit 1 and schedules the first pass, which runs llTitle's
        // bindings.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 1, invalidates llTitle, then requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this mask is nonzero, and otherwise defers to llTitle. The lock is held
     * only for the local check.
     */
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 0 and returns true to trigger a rebind; other ids return false.
     */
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
     * Reads and clears the mask atomically, then executes llTitle, which is the only binding with
     * work.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWebContentBinding) DataBindingUtil.inflate(inflater, R.layout.activity_web_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root tag is verified.
        return bind(inflater.inflate(R.layout.activity_web_content, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityWebContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry "layout/activity_web_content_0"; any other tag, or none, leads to
        // the RuntimeException.
        if ("layout/activity_web_content_0".equals(view.getTag())) {
            return new ActivityWebContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * There are no layout variables, so every id returns true and the value is discarded.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
