/*
 * Wires the activity_video_web_view layout to typed fields: a root RelativeLayout whose
 * LinearLayout holds the included layout_title, followed by seven TextViews, an ImageView, an
 * IjkVideoView and a ScrollWebView looked up by id. mapBindings fills a 13-slot array from the
 * static tables, and the constructor copies each slot into its field. The title binding is the
 * only change source. Its notices and invalidateAll set mDirtyFlags, which executeBindings clears
 * before passing the rebind to title.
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

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.seltano.sxczapp.R;
import com.seltano.sxczapp.view.ScrollWebView;

public class ActivityVideoWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns slots 3 to 12 in put order, which differs from the field order: tv_detail_title 3,
     * tv_caiji 4, tv_date 5, tv_colloge 6, tv_small 7, tv_zhong 8, tv_big 9, iv_voice 10,
     * video_web 11, web 12.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivVoice;
    @NonNull
    public final LinearLayout llVideoWeb;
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
    public final TextView tvSmall;
    @NonNull
    public final TextView tvZhong;
    @NonNull
    public final IjkVideoView videoWeb;
    @NonNull
    public final ScrollWebView web;
    /**
     * Flag 1 marks a title change and 2 a full invalidation. It starts at -1 and is reset to 2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Returns true for every id and keeps nothing, since no variables are declared.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Sets flag 2, cascades to title so the include is dirty too, then schedules the rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.title.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reads its own flags under the lock, then defers to title. It reports pending work if either
     * one has some.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.title.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 0 is the only registered child, title, which fits the 1 given to super. Any other id is
     * ignored and returns false.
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
     * Only field id 0 counts. It ORs in flag 1 and returns true, and other field ids return false
     * with the flags untouched.
     */
    private boolean onChangeTitle(LayoutTitleBinding title, int fieldId) {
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
     * The flags are zeroed under the lock before title runs, so a change reported during the pass
     * marks this binding dirty again.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        this.executeBindingsOn(this.title);
    }

    @NonNull
    public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil chooses the class from the layout resource, so the cast depends on
     * activity_video_web_view mapping here.
     */
    @NonNull
    public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVideoWebViewBinding)DataBindingUtil.inflate(inflater, R.layout.activity_video_web_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, then routes through bind to get the tag check.
     */
    @NonNull
    public static ActivityVideoWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_video_web_view, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityVideoWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Requires the tag layout/activity_video_web_view_0 on the root. A null or mismatched tag
     * throws a RuntimeException that quotes it.
     */
    @NonNull
    public static ActivityVideoWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_video_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityVideoWebViewBinding(bindingComponent, view);
        }
    }

    /**
     * Slot 0 is the RelativeLayout, 1 the LinearLayout and 2 the title binding. Slots 3 to 12 hold
     * the id'd views as the static block lists them. Only slots 0 and 1 have their tags cleared.
     * setRootTag links the binding to root, and invalidateAll queues the first pass.
     */
    public ActivityVideoWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivVoice = (ImageView)bindings[10];
        this.llVideoWeb = (LinearLayout)bindings[1];
        this.llVideoWeb.setTag((Object)null);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.title = (LayoutTitleBinding)bindings[2];
        this.setContainedBinding(this.title);
        this.tvBig = (TextView)bindings[9];
        this.tvCaiji = (TextView)bindings[4];
        this.tvColloge = (TextView)bindings[6];
        this.tvDate = (TextView)bindings[5];
        this.tvDetailTitle = (TextView)bindings[3];
        this.tvSmall = (TextView)bindings[7];
        this.tvZhong = (TextView)bindings[8];
        this.videoWeb = (IjkVideoView)bindings[11];
        this.web = (ScrollWebView)bindings[12];
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        // 13 slots: the root, the LinearLayout, one include and ten id'd views (1 + 1 + 1 + 10).
        // setIncludes places layout_title under slot 1 in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{2}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_detail_title, 3);
        sViewsWithIds.put(R.id.tv_caiji, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.tv_colloge, 6);
        sViewsWithIds.put(R.id.tv_small, 7);
        sViewsWithIds.put(R.id.tv_zhong, 8);
        sViewsWithIds.put(R.id.tv_big, 9);
        sViewsWithIds.put(R.id.iv_voice, 10);
        sViewsWithIds.put(R.id.video_web, 11);
        sViewsWithIds.put(R.id.web, 12);
    }
}
