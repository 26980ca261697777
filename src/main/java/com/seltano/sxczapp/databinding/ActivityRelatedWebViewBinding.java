/*
 * Gives typed access to the views of the activity_related_web_view layout, a title include, a text
 * header block and a scrolling web view, and owns the nested title binding. Construction maps the
 * inflated tree into 13 slots in one traversal and then invalidates everything so that a first
 * rebind is scheduled. Change tracking comes down to two bits in mDirtyFlags plus whatever the
 * title binding reports, and rebinding only cascades to that title binding. Callers obtain
 * instances through the static bind and inflate methods.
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
import android.widget.TextView;

import com.seltano.sxczapp.R;
import com.seltano.sxczapp.view.ScrollWebView;

public class ActivityRelatedWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings place views that have an id but no layout tag: each R.id value maps to its
     * slot index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llRelateWeb;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final LayoutTitleBinding title;
    @NonNull
    public final TextView tvBig;
    @NonNull
    public final TextView tvCaiji;
    @NonNull
    public final TextView tvColloge;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvDetailTitle;
    @NonNull
    public final TextView tvRelated;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvZhong;
    @NonNull
    public final ScrollWebView web;

    static {
        // There are 13 slots: root 0, the LinearLayout at 1, the title binding at 2, and ten
        // id-mapped views at 3 to 12. Here web takes slot 11 and tv_related slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        IncludedLayouts includes = sIncludes;
        String[] layoutNames = new String[]{"layout_title"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.layout_title};
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_title, 3);
        sViewsWithIds.put(R.id.tv_caiji, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_colloge, 6);
        sViewsWithIds.put(R.id.tv_small, 7);
        sViewsWithIds.put(R.id.tv_zhong, 8);
        sViewsWithIds.put(R.id.tv_big, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.web, 11);
        sViewsWithIds.put(R.id.tv_related, 12);
    }

    public ActivityRelatedWebViewBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // The array length must equal the slot count given to IncludedLayouts, or the higher
        // indexes read below would be out of range.
        Object[] bindings = mapBindings(component, view, 13, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView) bindings[10];
        this.llRelateWeb = (LinearLayout) bindings[1];
        this.llRelateWeb.setTag((Object) null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.title = (LayoutTitleBinding) bindings[2];
        // Registering the title as contained ties its pending state and rebinds to this binding.
        this.setContainedBinding(this.title);
        this.tvBig = (TextView) bindings[9];
        this.tvCaiji = (TextView) bindings[4];
        this.tvColloge = (TextView) bindings[6];
        this.tvDate = (TextView) bindings[5];
        this.tvDetailTitle = (TextView) bindings[3];
        this.tvRelated = (TextView) bindings[12];
        this.tvSmall = (TextView) bindings[7];
        this.tvZhong = (TextView) bindings[8];
        this.web = (ScrollWebView) bindings[11];
        // Stores this binding on the root view so that it can be looked up from the view later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityRelatedWebViewBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A mismatched or already cleared tag ends in a RuntimeException that names the tag found,
        // rather than in a wrong cast.
        if ("layout/activity_related_web_view_0".equals(view.getTag())) {
            return new ActivityRelatedWebViewBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityRelatedWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is inflated without a parent, so it is not attached and its root layout params
        // are not resolved. Its tag is still intact, which lets bind accept it.
        return bind(inflater.inflate(R.layout.activity_related_web_view, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityRelatedWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRelatedWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class from the layout id, and the cast depends on that
        // mapping. When attachToParent is true, the view is added to group.
        return (ActivityRelatedWebViewBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_related_web_view, group, attachToParent, component);
    }

    /**
     * A title report with fieldId 0 ORs in bit 0. From the initial 2, for example, the flags
     * become 3, and true tells the caller that a rebind is due.
     */
    private boolean onChangeTitle(LayoutTitleBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The local copy of the flags is taken under the lock so that a concurrent onChangeTitle is
     * not lost between the read and the reset.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.title);
    }

    /**
     * Returns true at once when any own bit is set, and otherwise defers to the title. The lock
     * covers only the read of the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.title.hasPendingBindings() ? true : false;
    }

    /**
     * Sets the full-rebind bit, invalidates the title and asks for a rebind. It runs from the
     * constructor as well as from callers.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only local field 0, the title binding, is observed; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.onChangeTitle((LayoutTitleBinding) object, fieldId);
    }

    /**
     * Passes the same owner to the included title binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.title.setLifecycleOwner(owner);
    }

    /**
     * Returns true for any id, because the layout holds no variables to store.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
