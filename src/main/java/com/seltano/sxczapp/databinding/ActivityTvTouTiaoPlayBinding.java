/*
 * Wires the activity_tv_tou_tiao_play layout to typed fields: a root RelativeLayout whose
 * LinearLayout holds the included layout_title, plus a TextView and an IjkVideoView looked up by
 * id. mapBindings fills a 5-slot array from the static tables, and the constructor copies the
 * slots into the fields. Title is the only source of change notices. executeBindings clears the
 * flags and passes the rebind on to Title.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;

public class ActivityTvTouTiaoPlayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps tv_title to slot 3 and videoview to slot 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTitleBinding Title;
    @NonNull
    public final LinearLayout llToutiao;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final IjkVideoView videoview;
    /**
     * Flag 1 marks a Title change and 2 a full invalidation. The initial -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Accepts any id and ignores the value, because the layout has no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Sets the full-invalidation flag, then invalidates Title before scheduling the rebind, so the
     * included layout also rebinds.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.Title.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding's own flags are non-zero or if Title still has pending bindings. Its
     * own flags are read under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.Title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.Title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field id 0, Title, is registered, which fits the count of 1 given to super. Every
     * other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeTitle((LayoutTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts as a change. It ORs in flag 1 and returns true, and other ids leave
     * the flags alone.
     */
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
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
     * Clearing under the lock before running Title means a change reported mid-pass sets the flags
     * again.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.Title);
    }

    @NonNull
    public static ActivityTvTouTiaoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on DataBindingUtil mapping activity_tv_tou_tiao_play to this class.
     */
    @NonNull
    public static ActivityTvTouTiaoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTvTouTiaoPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tv_tou_tiao_play, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTvTouTiaoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent and then validates the result through bind.
     */
    @NonNull
    public static ActivityTvTouTiaoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tv_tou_tiao_play, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTvTouTiaoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged layout/activity_tv_tou_tiao_play_0. A null or different tag
     * throws a RuntimeException that shows the tag.
     */
    @NonNull
    public static ActivityTvTouTiaoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_tv_tou_tiao_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTvTouTiaoPlayBinding(bindingComponent, view);
        }
    }

    /**
     * Slot 0 is the RelativeLayout, 1 the LinearLayout, 2 the Title binding, 3 the TextView and 4
     * the video view. Only slots 0 and 1 have their tags cleared. The last step, invalidateAll,
     * queues the first binding pass.
     */
    public ActivityTvTouTiaoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Title = (LayoutTitleBinding)bindings[2];
        this.setContainedBinding(this.Title);
        this.llToutiao = (LinearLayout)bindings[1];
        this.llToutiao.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvTitle = (TextView)bindings[3];
        this.videoview = (IjkVideoView)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The 5 here must match the slot count given to mapBindings. Slot 1 is the parent of the
        // single include, which sits in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.videoview, 4);
    }
}
