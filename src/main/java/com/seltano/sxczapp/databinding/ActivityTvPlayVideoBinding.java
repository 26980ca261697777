/*
 * Wires the activity_tv_play_video layout to typed fields: a root RelativeLayout whose
 * LinearLayout holds the included layout_title and layout_tv_play layouts, plus a
 * SwipeRefreshLayout and a RecyclerView looked up by id. The two static tables tell mapBindings
 * which array slot each view or included binding goes into, and the constructor copies those slots
 * into the fields. The two included bindings report changes into mDirtyFlags. executeBindings
 * clears the flags and forwards the pass to both children. The layout declares no variables of its
 * own.
 */
package com.seltano.sxczapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltano.sxczapp.R;

public class ActivityTvPlayVideoBinding extends ViewDataBinding {
    /**
     * Filled in the static block: the view in slot 1 contains layout_title at slot 2 and
     * layout_tv_play at slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array slot for plain views that have ids: srl_video goes to slot 4 and
     * rv_video to slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final LayoutTvPlayBinding incPlayVideo;
    @NonNull
    public final LinearLayout llPlayVideo;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final LayoutTitleBinding Title;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final SwipeRefreshLayout srlVideo;
    /**
     * Value 1 marks an incPlayVideo change, 2 marks a Title change and 4 marks a full
     * invalidation. It starts at -1, with every bit set, and the constructor's invalidateAll call
     * replaces that with 4.
     */
    private long mDirtyFlags = -1L;

    /**
     * Returns true for any id and ignores the value, because there is no variable to store it in.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Resets the flags to the full-invalidation value and cascades to Title and then incPlayVideo
     * before scheduling a rebind, so both children are dirty when the pass runs.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.Title.invalidateAll();
        this.incPlayVideo.invalidateAll();
        this.requestRebind();
    }

    /**
     * Checks its own flags under the lock first, then Title, then incPlayVideo. It returns true as
     * soon as any of them has work pending.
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
            if (this.incPlayVideo.hasPendingBindings()) {
                return true;
            }

            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.Title.setLifecycleOwner(lifecycleOwner);
        this.incPlayVideo.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The local field ids are the indexes under which the children were registered: 0 is
     * incPlayVideo and 1 is Title, which fits the count of 2 given to the superclass constructor.
     * Any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeIncPlayVideo((LayoutTvPlayBinding)object, fieldId);
            case 1:
                return this.onChangeTitle((LayoutTitleBinding)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the child counts as a change. It ORs in flag 1 and returns true, and
     * every other field id returns false without touching the flags.
     */
    private boolean onChangeIncPlayVideo(LayoutTvPlayBinding incPlayVideo, int fieldId) {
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
     * Same rule as onChangeIncPlayVideo, but it ORs in flag 2, so both children can be dirty at
     * once, for example 1 | 2 = 3.
     */
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The flags are cleared under the lock before the children run, so a change reported during
     * the pass marks the binding dirty again instead of being lost.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.Title);
        this.executeBindingsOn(this.incPlayVideo);
    }

    @NonNull
    public static ActivityTvPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil chooses the binding class from the layout resource, so the cast holds only
     * while activity_tv_play_video maps to this class.
     */
    @NonNull
    public static ActivityTvPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTvPlayVideoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_tv_play_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTvPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind so the same tag check
     * applies.
     */
    @NonNull
    public static ActivityTvPlayVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_tv_play_video, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTvPlayVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root view must carry the tag layout/activity_tv_play_video_0. Any other tag, including
     * null, throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static ActivityTvPlayVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_tv_play_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityTvPlayVideoBinding(bindingComponent, view);
        }
    }

    /**
     * mapBindings walks the view tree into a 6-slot array: slot 0 is the RelativeLayout, 1 the
     * LinearLayout, 2 and 3 the included bindings, 4 and 5 the views with ids. Tags on slots 0 and
     * 1 are cleared after lookup, setRootTag links this binding to root, and invalidateAll
     * schedules the first pass.
     */
    public ActivityTvPlayVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.Title = (LayoutTitleBinding)bindings[2];
        this.setContainedBinding(this.Title);
        this.incPlayVideo = (LayoutTvPlayBinding)bindings[3];
        this.setContainedBinding(this.incPlayVideo);
        this.llPlayVideo = (LinearLayout)bindings[1];
        this.llPlayVideo.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rvVideo = (RecyclerView)bindings[5];
        this.srlVideo = (SwipeRefreshLayout)bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // The slot count of 6 must match the 6 passed to mapBindings. In setIncludes, the layout
        // names, slots and resources line up by array index.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_title", "layout_tv_play"}, new int[]{2, 3}, new int[]{R.layout.layout_title, R.layout.layout_tv_play});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_video, 4);
        sViewsWithIds.put(R.id.rv_video, 5);
    }
}
