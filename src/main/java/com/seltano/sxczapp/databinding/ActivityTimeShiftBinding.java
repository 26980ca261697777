/*
 * Binds the activity_time_shift layout: a video player, a live-channel name, week and live lists,
 * and an included title layout inside a LinearLayout. The constructor maps the tree into 7 slots
 * through mapBindings, clears the layout tags of the two tagged views, and starts with a full
 * invalidation. Pending state is a two-bit mDirtyFlags plus the title binding's own state, and
 * executeBindings only forwards to that title binding, because the layout has no variables.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;

public class ActivityTimeShiftBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llTimeShift;
    /**
     * Nested binding for the included title, despite the name; every method here uses it under
     * this name.
     */
    @Nullable
    public final LayoutTitleBinding llTitle;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvLive;
    @NonNull
    public final RecyclerView rvWeek;
    @NonNull
    public final TextView tvLiveName;
    @NonNull
    public final IjkVideoView video;

    static {
        // There are 7 slots: root 0, llTimeShift 1, llTitle 2, then video, tvLiveName, rvWeek and
        // rvLive at 3 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        IncludedLayouts includes = sIncludes;
        String[] layoutNames = new String[]{"layout_title"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.layout_title};
        // llTimeShift in slot 1 holds the include, and its binding lands in slot 2.
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 3);
        sViewsWithIds.put(R.id.tv_live_name, 4);
        sViewsWithIds.put(R.id.rv_week, 5);
        sViewsWithIds.put(R.id.rv_live, 6);
    }

    public ActivityTimeShiftBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 1);
        // The 7 here must match the IncludedLayouts size, since indexes up to 6 are read below.
        Object[] bindings = mapBindings(component, view, 7, sIncludes, sViewsWithIds);
        this.llTimeShift = (LinearLayout) bindings[1];
        // Tagged views have their layout tag cleared once they are captured; the id-mapped views
        // at 3 to 6 are not touched.
        this.llTimeShift.setTag((Object) null);
        this.llTitle = (LayoutTitleBinding) bindings[2];
        this.setContainedBinding(this.llTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.rvLive = (RecyclerView) bindings[6];
        this.rvWeek = (RecyclerView) bindings[5];
        this.tvLiveName = (TextView) bindings[4];
        this.video = (IjkVideoView) bindings[3];
        this.setRootTag(view);
        // This must follow the assignment of llTitle, because invalidateAll calls
        // llTitle.invalidateAll().
        this.invalidateAll();
    }

    @NonNull
    public static ActivityTimeShiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimeShiftBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root tagged for variant 0 of activity_time_shift passes, and anything else throws
        // with the tag found.
        if ("layout/activity_time_shift_0".equals(view.getTag())) {
            return new ActivityTimeShiftBinding(component, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @NonNull
    public static ActivityTimeShiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimeShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_time_shift, (ViewGroup) null, false), component);
    }

    @NonNull
    public static ActivityTimeShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTimeShiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent component) {
        // The returned binding is cast, which depends on DataBindingUtil mapping this layout id to
        // this class.
        return (ActivityTimeShiftBinding) DataBindingUtil.inflate(inflater, R.layout.activity_time_shift, group, attachToParent, component);
    }

    /**
     * Only fieldId 0 raises bit 0. Starting from 0 after a rebind, for example, the flags become 1
     * and hasPendingBindings turns true.
     */
    private boolean onChangeLlTitle(LayoutTitleBinding binding, int fieldId) {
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
     * Clearing the flags under the lock before the rebind lets changes that arrive during it set
     * bits for the next pass.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.llTitle);
    }

    /**
     * Own bits are checked first, then the decision falls to llTitle.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.llTitle.hasPendingBindings() ? true : false;
    }

    /**
     * The flags are assigned 2, which replaces any bit 0, before the call cascades to llTitle and
     * schedules a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.llTitle.invalidateAll();
        this.requestRebind();
    }

    /**
     * Local field 0 is llTitle; any other local id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : this.onChangeLlTitle((LayoutTitleBinding) object, fieldId);
    }

    /**
     * The same owner is passed on to the nested title binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.llTitle.setLifecycleOwner(owner);
    }

    /**
     * No variables are held, so any id and value are accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
