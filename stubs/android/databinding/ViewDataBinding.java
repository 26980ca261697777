// Stands in for the data-binding runtime (android.databinding, the AGP 3.x library): the base of
// the generated binding classes, which finds their views in the inflated tree (mapBindings).
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    private final View mRoot;

    /**
     * The layouts declare no variables and the bindings register no observables, so neither the
     * component nor the count of observed local fields needs keeping.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Nothing in the layouts observes LiveData, so the owner is not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Nothing looks a binding up from its root view, so there is nothing to record. */
    protected void setRootTag(View view) {
    }

    /** requestRebind applies changes at once, so an included binding needs no link to its container. */
    protected void setContainedBinding(ViewDataBinding included) {
    }

    /** Applies pending changes now, on the calling thread. */
    protected void requestRebind() {
        executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    /**
     * Walks the view tree under root and returns one entry per slot: 0 is the root, a view whose id
     * is a key of viewsWithIds sits at that key's value, a view tagged "binding_N" at N, and a slot
     * named by includes holds the binding of the included layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        // The view's slot, -1 for none; the layouts included under it are listed at this index.
        int index = -1;
        Object tag = view.getTag();
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (index >= 0 && includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                // The included layout's own views belong to its binding, not to this one.
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * If child is the root of a layout included under the view at slot parentIndex (its tag is
     * "layout/<name>_0"), binds it through the mapper into the slot setIncludes gave it.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        if (layouts == null) {
            return false;
        }
        for (int j = 0; j < layouts.length; j++) {
            if ((LAYOUT_TAG_PREFIX + layouts[j] + "_0").equals(child.getTag())) {
                bindings[includes.indexes[parentIndex][j]] = DataBindingUtil.sMapper.getDataBinder(
                        bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    /** Which layouts are included under which slot, and the slot that takes each one's binding. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
