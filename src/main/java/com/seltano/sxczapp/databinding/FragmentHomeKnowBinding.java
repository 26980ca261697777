package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seltano.sxczapp.R;

/**
 * Holds the VIP tab of fragment_home_know: the included title bar, the tab strip and its pager. The
 * layout declares no variables, so binding only locates views.
 */
public class FragmentHomeKnowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleBinding llTitle;
    /**
     * Every bit set initially; invalidateAll in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabKnow;
    @NonNull
    public final ViewPager vpSeeKnow;

    static {
        // 4 slots: 0 is the root, 1 the included title binding, then the views found by id. Keep it
        // equal to the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The layout_title include hangs directly off the root (slot 0) and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_know, 2);
        sViewsWithIds.put(R.id.vp_see_know, 3);
    }

    public FragmentHomeKnowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included title binding, handled as id 0.
        super(bindingComponent, root, 1);
        // 4 is one more than the highest slot above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llTitle = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.llTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag, so bind on this same view a second time fails the tag
        // check.
        this.mboundView0.setTag(null);
        this.tabKnow = (TabLayout) bindings[2];
        this.vpSeeKnow = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 requests a full rebind. Bit value 1 is kept for changes from the title
            // binding.
            mDirtyFlags = 2L;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is ignored yet reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner, so its observers follow the same
        // lifecycle.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        // Only field id 0 from the title binding sets a dirty bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrently set bit from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title binding in the same pass.
        executeBindingsOn(llTitle);
    }

    @NonNull
    public static FragmentHomeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHomeKnowBinding>inflate(inflater, R.layout.fragment_home_know, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeKnowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached with a null parent; the caller must add the root to a container.
        return bind(inflater.inflate(R.layout.fragment_home_know, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeKnowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeKnowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, or with a null tag, fails here.
        if (!"layout/fragment_home_know_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeKnowBinding(bindingComponent, view);
    }
}
