/*
 * Binds the fragment_book_paper_tou layout, locating its tab strip and pager for the code that
 * fills them. A static id-to-slot table feeds mapBindings in the constructor, which casts each
 * slot to its field. The constructor then marks the binding dirty and schedules a pass. Since
 * there are no variables or watched fields, that pass only resets the dirty flags. Instances come
 * from the inflate overloads, which end in bind or in DataBindingUtil.inflate, and those paths
 * check the root's layout tag first.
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
import android.widget.LinearLayout;

import com.seltano.sxczapp.R;

/**
 * Holds the tab strip and pager of fragment_book_paper_tou. The layout declares no variables, so
 * binding only locates views.
 */
public class FragmentBookPaperTouBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with every bit set, and becomes 1 once the constructor calls invalidateAll.
     * executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tabBookTou;
    @NonNull
    public final ViewPager vpBookTou;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes the constructor reads. Slot 0 is left for the root.
        sViewsWithIds.put(R.id.tab_book_tou, 1);
        sViewsWithIds.put(R.id.vp_book_tou, 2);
    }

    public FragmentBookPaperTouBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields, so the library registers no listeners for this binding.
        super(bindingComponent, root, 0);
        // The size is 3, one more than the highest slot in the table, so that bindings[2] exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag once it has been matched. After this, bind on the same
        // view fails its tag check.
        this.mboundView0.setTag(null);
        this.tabBookTou = (TabLayout) bindings[1];
        this.vpBookTou = (ViewPager) bindings[2];
        // Attaches this binding to the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the scheduled pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock pairs with executeBindings, which reads and zeroes the same field.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only the local flags, because this layout includes no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though nothing is stored, because the layout has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered, so no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together under the lock means a flag set at the same moment is
        // either seen here or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentBookPaperTouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookPaperTouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This path inflates and binds in one call, optionally adding the view to root.
        return DataBindingUtil.<FragmentBookPaperTouBinding>inflate(inflater, R.layout.fragment_book_paper_tou, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBookPaperTouBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookPaperTouBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the tag check runs here as well.
        return bind(inflater.inflate(R.layout.fragment_book_paper_tou, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBookPaperTouBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBookPaperTouBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, such as a view from another
        // layout or one already bound.
        if (!"layout/fragment_book_paper_tou_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBookPaperTouBinding(bindingComponent, view);
    }
}
