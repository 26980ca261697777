/*
 * Wires the activity_update_pwd layout to typed fields: a root RelativeLayout whose LinearLayout
 * holds the included layout_title as llTitle, plus three EditTexts, two ImageViews and a TextView
 * looked up by id. The static tables assign each of these a slot in a 9-slot array, and the
 * constructor copies the slots into the fields. llTitle is the only change source. Its notices and
 * invalidateAll mark mDirtyFlags, and executeBindings clears the flags and forwards the pass to
 * llTitle.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class ActivityUpdatePwdBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow the put order below, not the field order: et_pwd 3, et_pwd1 4, iv_ic 5, et_pwd2
     * 6, iv_icc 7, tv_forgot_next 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPwd;
    @NonNull
    public final EditText etPwd1;
    @NonNull
    public final EditText etPwd2;
    @NonNull
    public final ImageView ivIc;
    @NonNull
    public final ImageView ivIcc;
    @Nullable
    public final LayoutTitleBinding llTitle;
    @NonNull
    public final LinearLayout llUpdatePwd;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvForgotNext;
    /**
     * Flag 1 marks an llTitle change and 2 a full invalidation. The starting value of -1 is
     * overwritten with 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Always returns true and stores nothing, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Sets flag 2, cascades the invalidation to llTitle, then requests a rebind so both levels
     * refresh together.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.llTitle.invalidateAll();
        this.requestRebind();
    }

    /**
     * Its own flags are checked under the lock first, then llTitle's pending state. It returns
     * false only when both are clear.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.llTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field id 0 is llTitle, the single registered child that matches the 1 given to super.
     * Other ids report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLlTitle((LayoutTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Treats only field id 0 as a change, ORing in flag 1. Other ids return false and leave the
     * flags unchanged.
     */
    private boolean onChangeLlTitle(LayoutTitleBinding llTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Taking and zeroing the flags under the lock lets a notice that arrives while llTitle rebinds
     * mark this binding dirty again.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.llTitle);
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while DataBindingUtil maps activity_update_pwd to this class.
     */
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUpdatePwdBinding)DataBindingUtil.inflate(inflater, R.layout.activity_update_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and no attachment, then sends the view through bind so the tag
     * check still runs.
     */
    @NonNull
    public static ActivityUpdatePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_update_pwd, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must be tagged layout/activity_update_pwd_0. A missing or different tag throws a
     * RuntimeException that quotes the tag found.
     */
    @NonNull
    public static ActivityUpdatePwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityUpdatePwdBinding(bindingComponent, view);
        }
    }

    /**
     * Slot 0 is the RelativeLayout, 1 the LinearLayout and 2 the llTitle binding. Slots 3 to 8
     * hold the id'd views, in the order the static block assigns them. Tags are cleared only on
     * slots 0 and 1. setRootTag links this binding to root before invalidateAll queues the first
     * pass.
     */
    public ActivityUpdatePwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etPwd = (EditText)bindings[3];
        this.etPwd1 = (EditText)bindings[4];
        this.etPwd2 = (EditText)bindings[6];
        this.ivIc = (ImageView)bindings[5];
        this.ivIcc = (ImageView)bindings[7];
        this.llTitle = (LayoutTitleBinding)bindings[2];
        this.setContainedBinding(this.llTitle);
        this.llUpdatePwd = (LinearLayout)bindings[1];
        this.llUpdatePwd.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvForgotNext = (TextView)bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // 9 slots: the root, the LinearLayout, one include and six id'd views (1 + 1 + 1 + 6).
        // Slot 1 holds the include, which goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.et_pwd1, 4);
        sViewsWithIds.put(R.id.iv_ic, 5);
        sViewsWithIds.put(R.id.et_pwd2, 6);
        sViewsWithIds.put(R.id.iv_icc, 7);
        sViewsWithIds.put(R.id.tv_forgot_next, 8);
    }
}
