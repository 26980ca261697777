/*
 * Gives typed access to the views of the activity_my layout and keeps the included title-login
 * layout's binding in step with it. The constructor scans the root once with mapBindings and casts
 * each array slot into a public field. mDirtyFlags records pending work: invalidateAll and changes
 * reported by llTitle set bits, and executeBindings clears them before running llTitle's own pass.
 * hasPendingBindings checks both this binding and llTitle. The static inflate and bind methods are
 * the entry points, and bind rejects a root whose tag names another layout.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class ActivityMyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivExit;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final LinearLayout llMy;
    @Nullable
    public final LayoutTitleLoginBinding llTitle;
    /**
     * Bit 0 records a change reported by llTitle and bit 1 a full invalidation. The starting value
     * -1 has every bit set, so the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout rlAbout;
    @NonNull
    public final RelativeLayout rlClean;
    @NonNull
    public final RelativeLayout rlCollection;
    @NonNull
    public final RelativeLayout rlComplaints;
    @NonNull
    public final RelativeLayout rlEmail;
    @NonNull
    public final RelativeLayout rlRemoveBind;
    @NonNull
    public final RelativeLayout rlUpdate;
    @NonNull
    public final RelativeLayout rlUpdatePwd;
    @NonNull
    public final Switch switchImg;
    @NonNull
    public final Switch switchVideo;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView tvCache;
    @NonNull
    public final TextView tvComplaintsPhone;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvVersion;

    static {
        sIncludes = new IncludedLayouts(21);
        // Slot 1 (llMy) holds one include, whose binding goes to slot 2 and is inflated from
        // layout_title_login. 21 is the total slot count, matching the mapBindings call below.
        sIncludes.setIncludes(1, new String[]{"layout_title_login"}, new int[]{2}, new int[]{R.layout.layout_title_login});
        // Views found by id go to slots 3 to 20; for example, the view with id iv_exit lands in
        // bindings[3] and becomes ivExit.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_exit, 3);
        sViewsWithIds.put(R.id.ll_login, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.rl_collection, 6);
        sViewsWithIds.put(R.id.rl_update_pwd, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.switch_img, 9);
        sViewsWithIds.put(R.id.switch_video, 10);
        sViewsWithIds.put(R.id.rl_clean, 11);
        sViewsWithIds.put(R.id.tv_cache, 12);
        sViewsWithIds.put(R.id.rl_update, 13);
        sViewsWithIds.put(R.id.tv_version, 14);
        sViewsWithIds.put(R.id.rl_complaints, 15);
        sViewsWithIds.put(R.id.tv_complaints_phone, 16);
        sViewsWithIds.put(R.id.rl_email, 17);
        sViewsWithIds.put(R.id.tv_email, 18);
        sViewsWithIds.put(R.id.rl_remove_bind, 19);
        sViewsWithIds.put(R.id.rl_about, 20);
    }

    public ActivityMyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed field, local field 0, which onFieldChange uses for llTitle.
        super(bindingComponent, root, 1);
        // Slot 0 is the root. Every cast below must match the view type in the layout, or
        // construction fails with ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.ivExit = (ImageView) bindings[3];
        this.ivImg = (ImageView) bindings[5];
        this.llLogin = (LinearLayout) bindings[4];
        this.llMy = (LinearLayout) bindings[1];
        this.llMy.setTag(null);
        this.llTitle = (LayoutTitleLoginBinding) bindings[2];
        // Makes llTitle a child, so its rebind requests go through this binding.
        setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlAbout = (RelativeLayout) bindings[20];
        this.rlClean = (RelativeLayout) bindings[11];
        this.rlCollection = (RelativeLayout) bindings[6];
        this.rlComplaints = (RelativeLayout) bindings[15];
        this.rlEmail = (RelativeLayout) bindings[17];
        this.rlRemoveBind = (RelativeLayout) bindings[19];
        this.rlUpdate = (RelativeLayout) bindings[13];
        this.rlUpdatePwd = (RelativeLayout) bindings[7];
        this.switchImg = (Switch) bindings[9];
        this.switchVideo = (Switch) bindings[10];
        this.textView = (TextView) bindings[8];
        this.tvCache = (TextView) bindings[12];
        this.tvComplaintsPhone = (TextView) bindings[16];
        this.tvEmail = (TextView) bindings[18];
        this.tvVersion = (TextView) bindings[14];
        setRootTag(root);
        // Starts with everything dirty and schedules the first pass, so no outside call is needed
        // to bind.
        invalidateAll();
    }

    /**
     * Assigning 2 replaces any bit 0 already set. The included binding is invalidated too, so one
     * call refreshes both layers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the included layout also counts as pending, even when this binding's own
        // flags are clear.
        if (this.llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * llTitle gets the same owner, so both layers follow one lifecycle.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llTitle.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLlTitle((LayoutTitleLoginBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 means the child binding as a whole changed: bit 0 is set, and returning true
     * asks for a rebind. Other ids change nothing.
     */
    private boolean onChangeLlTitle(LayoutTitleLoginBinding llTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before the work runs, so a change reported during
            // the pass sets a new bit and causes another pass. The copied value is not read
            // afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.llTitle);
    }

    /**
     * Nothing is stored; any id and value are accepted with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind, so the tag check applies
        // here too.
        return bind(inflater.inflate(R.layout.activity_my, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws a RuntimeException naming the tag
        // found.
        if ("layout/activity_my_0".equals(view.getTag())) {
            return new ActivityMyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
