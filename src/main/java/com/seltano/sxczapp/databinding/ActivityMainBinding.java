/*
 * Binds the activity_main layout's views to public fields: a content FrameLayout, a center
 * ImageView and five tab LinearLayouts with their icons and labels. The constructor fills a
 * 17-slot array with the root, found by its tag, and 16 views found through the static id table,
 * then calls invalidateAll to set the dirty flag and schedule a rebind. The layout has no includes
 * and no observed fields, so onFieldChange never reports a change, and executeBindings only clears
 * the flag.
 */
package com.seltano.sxczapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivHomeCenter;
    @NonNull
    public final ImageView ivTab1;
    @NonNull
    public final ImageView ivTab2;
    @NonNull
    public final ImageView ivTab4;
    @NonNull
    public final ImageView ivTab5;
    @NonNull
    public final LinearLayout llTab1;
    @NonNull
    public final LinearLayout llTab2;
    @NonNull
    public final LinearLayout llTab3;
    @NonNull
    public final LinearLayout llTab4;
    @NonNull
    public final LinearLayout llTab5;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    private long mDirtyFlags;

    static {
        // Slot numbers run from 1 to 16 with 0 left for the root; each must match the cast in the
        // constructor, e.g. ll_tab_3 maps to slot 9 and becomes llTab3.
        sViewsWithIds.put(R.id.rl_main, 1);
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.ll_tab_1, 3);
        sViewsWithIds.put(R.id.iv_tab1, 4);
        sViewsWithIds.put(R.id.tv_1, 5);
        sViewsWithIds.put(R.id.ll_tab_2, 6);
        sViewsWithIds.put(R.id.iv_tab2, 7);
        sViewsWithIds.put(R.id.tv_2, 8);
        sViewsWithIds.put(R.id.ll_tab_3, 9);
        sViewsWithIds.put(R.id.ll_tab_4, 10);
        sViewsWithIds.put(R.id.iv_tab4, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.ll_tab_5, 13);
        sViewsWithIds.put(R.id.iv_tab5, 14);
        sViewsWithIds.put(R.id.tv_5, 15);
        sViewsWithIds.put(R.id.iv_home_center, 16);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since there is no included binding.
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // 17 slots: one more than the largest slot number in sViewsWithIds, with slot 0 for the
        // root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[2];
        this.ivHomeCenter = (ImageView) bindings[16];
        this.ivTab1 = (ImageView) bindings[4];
        this.ivTab2 = (ImageView) bindings[7];
        this.ivTab4 = (ImageView) bindings[11];
        this.ivTab5 = (ImageView) bindings[14];
        this.llTab1 = (LinearLayout) bindings[3];
        this.llTab2 = (LinearLayout) bindings[6];
        this.llTab3 = (LinearLayout) bindings[9];
        this.llTab4 = (LinearLayout) bindings[10];
        this.llTab5 = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is found by tag; its tag is cleared after mapping, while the id-mapped
        // views are left as they are.
        this.mboundView0.setTag(null);
        this.rlMain = (RelativeLayout) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[8];
        this.tv4 = (TextView) bindings[12];
        this.tv5 = (TextView) bindings[15];
        this.setRootTag(root);
        // Runs last, once every field is assigned, to set the dirty flag and request the first
        // bind.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_main and builds the binding; attachToRoot
        // decides whether the tree joins root.
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent view and then validates through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is null or names another layout throws, so the casts in the constructor
        // only run on this layout's tree.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only dirty bit; hasPendingBindings and executeBindings test and clear
            // it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any variable id without keeping the value.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can mark this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock; no view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
