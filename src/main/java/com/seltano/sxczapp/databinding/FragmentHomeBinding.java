/*
 * Binds fragment_home and gives other code direct fields for its header controls, channel tab
 * strip and pager. A static table assigns seven view ids to slots 1 to 7. The constructor asks
 * mapBindings to collect them from the tree along with the root at slot 0, then casts each slot to
 * its declared type. Because the layout has no variables, invalidateAll and executeBindings only
 * raise and clear a pending flag. The inflate and bind factories feed the constructor after
 * checking the root's layout tag.
 */
package com.seltano.sxczapp.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

/**
 * Holds the home tab of fragment_home: location, search and "my" buttons, the channel tab strip
 * with its add button, and the pager. The layout declares no variables, so binding only locates
 * views.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llAddTitle;
    @NonNull
    public final LinearLayout llLogo;
    @NonNull
    public final LinearLayout llRight;
    @NonNull
    public final LinearLayout llSpeak;
    /**
     * Starts with every bit set, is set to 1 by the constructor's invalidateAll, and is set to 0
     * by each executeBindings pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tabHome;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final ViewPager vpHome;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the table rather than field names, and the constructor
        // depends on each one, for example ll_logo at 1 and vp_home at 7.
        sViewsWithIds.put(R.id.ll_logo, 1);
        sViewsWithIds.put(R.id.tv_location, 2);
        sViewsWithIds.put(R.id.ll_speak, 3);
        sViewsWithIds.put(R.id.ll_right, 4);
        sViewsWithIds.put(R.id.tab_home, 5);
        sViewsWithIds.put(R.id.ll_add_title, 6);
        sViewsWithIds.put(R.id.vp_home, 7);
    }

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is 0 because this binding observes no fields.
        super(bindingComponent, root, 0);
        // 8 is one more than the highest slot above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Fields are assigned in name order but read by slot, for example llAddTitle from 6. Four
        // of the fields are LinearLayouts, so swapping their indexes would not fail a cast but
        // would give the wrong view.
        this.llAddTitle = (LinearLayout) bindings[6];
        this.llLogo = (LinearLayout) bindings[1];
        this.llRight = (LinearLayout) bindings[4];
        this.llSpeak = (LinearLayout) bindings[3];
        // The root of fragment_home has to be a RelativeLayout, or this cast throws.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removing the root's layout tag means a later bind on this same view fails its tag check.
        this.mboundView0.setTag(null);
        this.tabHome = (TabLayout) bindings[5];
        // Slot 2 has to be a TextView. A different view type at tv_location throws
        // ClassCastException here.
        this.tvLocation = (TextView) bindings[2];
        this.vpHome = (ViewPager) bindings[7];
        setRootTag(root);
        // The constructor ends with a rebind pending, so hasPendingBindings reports true until the
        // next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1. No other bits exist, because nothing in this layout is observed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is accepted and ignored, because fragment_home defines no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered with this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The pass only clears the flags under the lock, and no view property is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil both inflates and binds here, and root and attachToRoot behave as they
        // do for LayoutInflater.
        return DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout parameters are not applied until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a foreign or already-bound view from reaching the slot casts in the
        // constructor.
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
