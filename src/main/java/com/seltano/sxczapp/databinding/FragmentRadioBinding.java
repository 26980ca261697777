/*
 * Gives typed access to the nine views of fragment_radio: the root RelativeLayout, a TabLayout, a
 * RecyclerView, two TextViews, a LinearLayout and three ImageViews. The inflate and bind factories
 * all end in the constructor, which maps the tagged tree once and casts each slot into a final
 * field. mDirtyFlags, held under the object lock, is the only mutable state; invalidateAll sets
 * it, hasPendingBindings tests it and executeBindings clears it with no view update.
 */
package com.seltano.sxczapp.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

/**
 * Holds the radio page of fragment_radio: the source tabs, the station grid, the playing station's
 * name and tags, the visualizer box and the previous/play/next buttons. The layout declares no
 * variables, so binding only locates views.
 */
public class FragmentRadioBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: tab_radio is 1 and the ids follow in order up to iv_play_right at 8; slot 0 is
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPlayLeft;
    @NonNull
    public final ImageView ivPlayRight;
    @NonNull
    public final LinearLayout layoutVisua;
    /**
     * Nonzero while a rebind is pending; starts with all bits set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvRadio;
    @NonNull
    public final TabLayout tabRadio;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_radio, 1);
        sViewsWithIds.put(R.id.rv_radio, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.layout_visua, 5);
        sViewsWithIds.put(R.id.iv_play_left, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.iv_play_right, 8);
    }

    public FragmentRadioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is one more than the highest slot above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Slots are read out of order; iv_play comes from bindings[7], between iv_play_left at 6
        // and iv_play_right at 8.
        this.ivPlay = (ImageView) bindings[7];
        this.ivPlayLeft = (ImageView) bindings[6];
        this.ivPlayRight = (ImageView) bindings[8];
        this.layoutVisua = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root keeps its layout tag only until mapping is done; once cleared, bind refuses
        // this view.
        this.mboundView0.setTag(null);
        this.rvRadio = (RecyclerView) bindings[2];
        this.tabRadio = (TabLayout) bindings[1];
        this.tvNum = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be retrieved from it.
        setRootTag(root);
        // Marks the fresh binding as needing one rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with executeBindings, so this write and the read-and-reset
            // there never interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Tested under the lock so the read sees the latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Answers true for every id and ignores the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock leaves any invalidate made after this point pending for the
            // next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_radio and creates the binding; with attachToRoot true
        // the root is added to the parent.
        return DataBindingUtil.<FragmentRadioBinding>inflate(inflater, R.layout.fragment_radio, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then reuses bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_radio, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentRadioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRadioBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or an untagged one, fails here with a RuntimeException
        // showing its tag.
        if (!"layout/fragment_radio_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRadioBinding(bindingComponent, view);
    }
}
