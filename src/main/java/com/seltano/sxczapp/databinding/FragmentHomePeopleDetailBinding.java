/*
 * Binds an inflated fragment_home_people_detail layout and exposes five child views: an ImageView,
 * two TextViews, a TabLayout and a ViewPager. The root LinearLayout stays private. Every factory
 * reaches the constructor, which maps the tree once into a six-slot array and casts slot 0 to the
 * root and slots 1 to 5 to the fields. A single dirty bit in mDirtyFlags, guarded by the instance
 * lock, connects invalidateAll, hasPendingBindings and executeBindings.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class FragmentHomePeopleDetailBinding extends ViewDataBinding {
    /**
     * No included layouts take part in mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the five id'd child views with their slots; slot 0 is reserved for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * The initial value of -1 means pending until executeBindings first clears it.
     */
    private long mDirtyFlags = -1;
    @android.support.annotation.NonNull
    public final ImageView ivHead;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    public final TabLayout tabSelf;
    @android.support.annotation.NonNull
    public final TextView tvName;
    @android.support.annotation.NonNull
    public final TextView tvZhiwu;
    @android.support.annotation.NonNull
    public final ViewPager vpVipSelf;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 are numbered in layout order: iv_head 1, tv_name 2, tv_zhiwu 3, tab_self 4,
        // vp_vip_self 5. Each constructor cast uses the same index.
        sViewsWithIds.put(com.seltano.sxczapp.R.id.iv_head, 1);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tv_name, 2);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tv_zhiwu, 3);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.tab_self, 4);
        sViewsWithIds.put(com.seltano.sxczapp.R.id.vp_vip_self, 5);
    }

    public FragmentHomePeopleDetailBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots hold root slot 0 plus slots 1 to 5; a smaller size would leave no room for the
        // highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Fields are assigned in name order, not slot order, so each index must be read from the
        // table in the static block.
        this.ivHead = (ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Nulls the root's marker tag, after which bind on this view throws.
        this.rootLayout.setTag(null);
        this.tabSelf = (TabLayout) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.tvZhiwu = (TextView) bindings[3];
        this.vpVipSelf = (ViewPager) bindings[5];
        setRootTag(root);
        // Requests the first execution of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites earlier bits with the one dirty bit 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Returns true whatever the id and keeps no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no observed change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset form one locked step, so a concurrent invalidateAll is either
        // cleared here or left for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding; attachToRoot decides
        // whether the view joins root.
        return (FragmentHomePeopleDetailBinding)android.databinding.DataBindingUtil.<FragmentHomePeopleDetailBinding>inflate(inflater, com.seltano.sxczapp.R.layout.fragment_home_people_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the view comes back detached.
        return bind(inflater.inflate(com.seltano.sxczapp.R.layout.fragment_home_people_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static FragmentHomePeopleDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. Any other tag throws, including the null
        // left behind by a previous construction.
        if (!"layout/fragment_home_people_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePeopleDetailBinding(bindingComponent, view);
    }
}
