/*
 * Binds the activity_home_people_detail layout: the head image, name and position text views, a
 * TabLayout and a ViewPager, plus a LayoutTitleBinding for the included layout_title. The
 * constructor maps 8 slots, registers the header as a child and queues a first pass. The
 * invalidation, pending-check, lifecycle and execute methods each handle this binding's own dirty
 * flags first and then forward to llTitle. Changes in the header come back as local field 0 and
 * set bit 0x1. Nothing else is bound.
 */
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class ActivityHomePeopleDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llPeople;
    /**
     * Filled from slot 2, and every forwarding method calls into it.
     */
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    public final TabLayout tabSelf;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvZhiwu;
    @NonNull
    public final ViewPager vpVipSelf;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Value 2 is "rebind everything" and 0x1 is a change in llTitle. The initial -1L holds every
     * bit until the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 is llPeople (the view that holds the include), 2 is the
        // header binding and 3 to 7 are the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
                1 ,
                new String[] {"layout_title"},
                new int[] {2},
                new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_zhiwu, 5);
        sViewsWithIds.put(R.id.tab_self, 6);
        sViewsWithIds.put(R.id.vp_vip_self, 7);
    }

    public ActivityHomePeopleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of one observed field, which is llTitle at local id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[3];
        this.llPeople = (LinearLayout) bindings[1];
        this.llPeople.setTag(null);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        // Without this registration, header changes would not reach onFieldChange.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabSelf = (TabLayout) bindings[6];
        this.tvName = (TextView) bindings[4];
        this.tvZhiwu = (TextView) bindings[5];
        this.vpVipSelf = (ViewPager) bindings[7];
        this.setRootTag(root);
        // Comes last because invalidateAll dereferences llTitle, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the parent also invalidates the header, so both rebind on the next pass.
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
        // Consulted only when this binding's own flags are 0.
        if (llTitle.hasPendingBindings()) {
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
        // Passes the owner down so that the header shares this layout's lifecycle.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTitle(LayoutTitleBinding LlTitle, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                // Example: flags of 0 after a pass become 1 when llTitle reports field 0.
                // hasPendingBindings then returns true until executeBindings clears them.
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
        // The header's bindings run here, inside the parent's pass.
        executeBindingsOn(llTitle);
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomePeopleDetailBinding>inflate(inflater, R.layout.activity_home_people_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A detached inflate goes through bind and so must pass its tag check.
        return bind(inflater.inflate(R.layout.activity_home_people_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHomePeopleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or already cleared root tag raises a RuntimeException that names the tag it
        // found.
        if (!"layout/activity_home_people_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomePeopleDetailBinding(bindingComponent, view);
    }

}
