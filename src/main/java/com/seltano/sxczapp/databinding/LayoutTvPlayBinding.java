/*
 * Gives typed access to the layout_tv_play views: a private LinearLayout root, an IjkVideoView and
 * a title TextView. Callers get an instance from the static inflate or bind overloads. The bind
 * overloads verify the root's layout tag before calling the constructor. The constructor maps
 * views by slot index, stores them, marks all flags dirty and requests a rebind. The layout has no
 * variables, so executeBindings only zeroes those flags and hasPendingBindings then reports false.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;

public class LayoutTvPlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: videoview takes 1 and tv_title takes 2. The field order below differs, so the
     * constructor assigns by these numbers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final IjkVideoView videoview;
    /**
     * Bits for pending rebinds, read and changed only while holding this object's lock.
     */
    private long mDirtyFlags;

    public LayoutTvPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Builds a three-slot array: 0 is the root, 1 the IjkVideoView and 2 the TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 2, not 1, because sViewsWithIds lists videoview first.
        this.tvTitle = (TextView) bindings[2];
        this.videoview = (IjkVideoView) bindings[1];
        this.setRootTag(root);
        // Schedules the first binding pass by setting the flag to 1.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // No expressions exist, so the only effect of the pass is clearing the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static LayoutTvPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutTvPlayBinding) DataBindingUtil.inflate(inflater, R.layout.layout_tv_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTvPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless and sends the root through bind so the same tag check applies as for
        // outside views.
        return bind(inflater.inflate(R.layout.layout_tv_play, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTvPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTvPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a missing or foreign tag would have a different slot layout, so it is
        // refused with an exception showing the tag.
        if (!"layout/layout_tv_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutTvPlayBinding(bindingComponent, view);
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing, since the layout declares no variables.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids are registered, so every call falls through to the default and returns
        // false.
        switch(localFieldId) {
            default:
                return false;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoview, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
}
