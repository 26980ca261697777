/*
 * Gives typed access to the six views of fragment_self: the root RelativeLayout, an ImageView, two
 * TextViews, a TabLayout and a ViewPager. The inflate and bind factories all reach the
 * constructor, which maps the tree once and casts each slot to its field. Pending-rebind state is
 * the single mDirtyFlags value under the object lock; invalidateAll raises it, hasPendingBindings
 * tests it and executeBindings drops it without touching any view.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

/**
 * Holds the personal page of fragment_self: head image, name and position, then the tab strip and
 * its pager. The layout declares no variables, so binding only locates views.
 */
public class FragmentSelfBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 5 to iv_head, tv_name, tv_zhiwu, tab_self and vp_vip_self in that order;
     * slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    /**
     * Rebind flag: every bit set at first, 1 after invalidateAll, 0 once executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TabLayout tabSelf;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvZhiwu;
    @NonNull
    public final ViewPager vpVipSelf;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_zhiwu, 3);
        sViewsWithIds.put(R.id.tab_self, 4);
        sViewsWithIds.put(R.id.vp_vip_self, 5);
    }

    public FragmentSelfBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is one more than the highest slot above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // iv_head was given slot 1, so it is read from bindings[1]; each cast fails if the
        // layout's view type differs.
        this.ivHead = (ImageView) bindings[1];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Cleared only after mapBindings has used the tag; a second bind on this view then fails.
        this.mboundView0.setTag(null);
        this.tabSelf = (TabLayout) bindings[4];
        this.tvName = (TextView) bindings[2];
        this.tvZhiwu = (TextView) bindings[3];
        this.vpVipSelf = (ViewPager) bindings[5];
        // Records the binding on its root view for lookup from that view.
        setRootTag(root);
        // Queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that executeBindings also holds while it reads and resets the
            // flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Zero is the only value meaning nothing is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Claims every id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting inside the lock means an invalidate that arrives later is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, possibly null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation into the optional parent and returns the binding.
        return DataBindingUtil.<FragmentSelfBinding>inflate(inflater, R.layout.fragment_self, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_self, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSelfBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelfBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view with exactly this tag passes; otherwise a RuntimeException reports the tag
        // it found, null included.
        if (!"layout/fragment_self_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelfBinding(bindingComponent, view);
    }
}
