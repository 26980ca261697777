/*
 * Binds the activity_login layout: a ScrollView root, a LinearLayout holding an included
 * layout_title_login, two EditTexts and a TextView become public fields. The constructor maps
 * views into six slots from the static include and id tables, then invalidateAll marks this
 * binding and the included llTitle dirty and asks for a rebind. A change reported by llTitle sets
 * a dirty bit. executeBindings clears the bits and forwards only to llTitle, so every visible
 * update comes from the included layout or from callers using the fields.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltano.sxczapp.R;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llLogin;
    @Nullable
    public final LayoutTitleLoginBinding llTitle;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView tvLogin;
    private long mDirtyFlags;

    static {
        // Six slots: 0 is the root ScrollView, 1 the LinearLayout that holds the include, 2 the
        // included llTitle binding, and 3 to 5 the phone field, password field and login text
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_title_login"}, new int[]{2}, new int[]{R.layout.layout_title_login});
        // Ids for views without binding tags; each number must match the cast in the constructor,
        // e.g. et_password sits in slot 4 and becomes etPassword.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_password, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, number 0, which is the included llTitle binding.
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Fills the six slots in a single walk of the tree under root.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[4];
        this.etPhone = (EditText) bindings[3];
        this.llLogin = (LinearLayout) bindings[1];
        // Clears the mapping tag on views that were found by tag rather than by id.
        this.llLogin.setTag(null);
        this.llTitle = (LayoutTitleLoginBinding) bindings[2];
        // Registers llTitle as a contained binding of this one.
        this.setContainedBinding(this.llTitle);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLogin = (TextView) bindings[5];
        this.setRootTag(root);
        // Placed after all fields are assigned, since invalidateAll uses llTitle.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_login and creates the binding; attachToRoot
        // decides whether the new tree joins root.
        return (ActivityLoginBinding) DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is missing or belongs to another layout by throwing, so a
        // binding is never built over the wrong tree.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 requests a full rebind and bit 0x1 tracks llTitle changes, so 2 here clears
            // any earlier 0x1.
            mDirtyFlags = 2;
        }
        llTitle.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while this binding has dirty bits, otherwise defers to llTitle's own pending
            // state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner as this binding.
        llTitle.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is llTitle, per the count of 1 passed to super.
                return onChangeLlTitle((LayoutTitleLoginBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLlTitle(LayoutTitleLoginBinding llTitle, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true; other field ids leave the flags untouched and
        // return false.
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
            // Snapshot and reset happen under the same lock, so a change that arrives during
            // execution survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included llTitle has bindings to run.
        ViewDataBinding.executeBindingsOn(llTitle);
    }
}
