// Stands in for the data-binding runtime (android.databinding, the AGP 3.x library): the base of
// the generated binding classes, which finds their views in the inflated tree (mapBindings).
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";

    /** Root view -> its binding, kept weakly so a dropped view tree frees both (see setRootTag). */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<View, ViewDataBinding>();

    private final View mRoot;
    /** The binding whose layout includes this one; a rebind request goes to it. */
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mIsExecutingBindings;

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

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /**
     * Applies pending changes now, on the calling thread. An included binding hands the request to
     * the binding that contains it, which runs the included one through executeBindingsOn.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        executeBindingsInternal();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingBindings) {
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingBindings = false;
        }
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
        int indexInIncludes = -1;
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        if (isRoot) {
            indexInIncludes = 0;
            if (bindings[0] == null) {
                bindings[0] = view;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            int index = parseTagInt(tag, BINDING_TAG_PREFIX.length());
            if (index >= 0 && index < bindings.length) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                indexInIncludes = index;
            }
        }
        if (indexInIncludes < 0 && !isRoot) {
            int id = view.getId();
            if (viewsWithIds != null && id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length) {
                    if (bindings[index] == null) {
                        bindings[index] = view;
                    }
                    if (indexInIncludes < 0) {
                        indexInIncludes = index;
                    }
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = viewGroup.getChildAt(i);
            if (includes != null && bindInclude(bindingComponent, child, bindings, includes, indexInIncludes)) {
                // The included layout's own views belong to its binding, not to this one.
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /**
     * If child is the root of a layout included under the view at slot parentIndex (its tag is
     * "layout/<name>_0"), binds it through the mapper into the slot setIncludes gave it. An include
     * whose parent holds no slot is matched by name among all the includes.
     */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String)) {
            return false;
        }
        String tag = (String) objTag;
        if (!tag.startsWith(LAYOUT_TAG_PREFIX) || !tag.endsWith("_0")) {
            return false;
        }
        String name = tag.substring(LAYOUT_TAG_PREFIX.length(), tag.length() - 2);
        if (parentIndex >= 0 && bindIncludeAt(bindingComponent, child, name, bindings, includes, parentIndex)) {
            return true;
        }
        for (int i = 0; i < includes.layouts.length; i++) {
            if (i != parentIndex && bindIncludeAt(bindingComponent, child, name, bindings, includes, i)) {
                return true;
            }
        }
        return false;
    }

    private static boolean bindIncludeAt(DataBindingComponent bindingComponent, View child, String name,
            Object[] bindings, IncludedLayouts includes, int parentIndex) {
        String[] layouts = includes.layouts[parentIndex];
        if (layouts == null) {
            return false;
        }
        for (int j = 0; j < layouts.length; j++) {
            int slot = includes.indexes[parentIndex][j];
            if (name.equals(layouts[j]) && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.sMapper.getDataBinder(bindingComponent, child,
                        includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    private static int parseTagInt(String str, int prefixLength) {
        int len = str.length();
        if (len == prefixLength) {
            return -1;
        }
        int val = 0;
        for (int i = prefixLength; i < len; i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            val = val * 10 + (c - '0');
        }
        return val;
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
