/*
 * Binds the activity_jin_qi layout by mapping its root RelativeLayout, a LinearLayout holding an
 * included layout_title, a TabLayout and a RecyclerView into public fields. The constructor fills
 * a five-slot array from the static include and id tables, then calls invalidateAll, which marks
 * this binding and the included title binding dirty and schedules a rebind. When the title binding
 * reports a change, a dirty bit is set here. executeBindings clears the bits and only runs the
 * title's pending bindings.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltano.sxczapp.R;

public class ActivityJinQiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llJinqi;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvHomeJinqi;
    @NonNull
    public final TabLayout tabJinqi;
    @Nullable
    public final LayoutTitleBinding title;
    private long mDirtyFlags;

    static {
        // Five binding slots: 0 is the root, 1 the LinearLayout holding the include, 2 the
        // included title binding, and 3 and 4 the views found by id. setIncludes records that the
        // view in slot 1 contains layout_title, whose binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        // Maps view ids to slots so mapBindings can place views that carry no binding tag; the
        // casts in the constructor depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_jinqi, 3);
        sViewsWithIds.put(R.id.rv_home_jinqi, 4);
    }

    public ActivityJinQiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; local field 0 is the included title
        // binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Walks the tree under root and fills all five slots by tag, include and id.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llJinqi = (LinearLayout) bindings[1];
        // Clears the tag used to find this view during mapping.
        this.llJinqi.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvHomeJinqi = (RecyclerView) bindings[4];
        this.tabJinqi = (TabLayout) bindings[3];
        this.title = (LayoutTitleBinding) bindings[2];
        // Registers title as a binding contained in this one.
        this.setContainedBinding(this.title);
        this.setRootTag(root);
        // Must run after title is assigned, because invalidateAll calls into title.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityJinQiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJinQiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_jin_qi and creates the binding for its root;
        // the result is attached to root only when attachToRoot is true.
        return (ActivityJinQiBinding) DataBindingUtil.<ActivityJinQiBinding>inflate(inflater, R.layout.activity_jin_qi, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJinQiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJinQiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_jin_qi, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityJinQiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityJinQiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or a tag from another layout throws
        // before any field is mapped.
        if (!"layout/activity_jin_qi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityJinQiBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind; bit 0x1 is the one onChangeTitle sets.
            mDirtyFlags = 2;
        }
        title.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or otherwise if the included title still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included title uses the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title binding, matching the field count passed to super.
                return onChangeTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock, so a change that arrives during execution
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included title's pending bindings; this binding sets nothing on its own views.
        ViewDataBinding.executeBindingsOn(title);
    }
}
