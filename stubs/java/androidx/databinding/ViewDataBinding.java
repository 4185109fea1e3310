// Stand-in for androidx.databinding.ViewDataBinding: the data binding runtime is not served by the
// registry this build uses. Keeps the root view, walks the view tree to collect bound views, and runs
// executeBindings() on the next frame after requestRebind().
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/** Base class of the binding classes generated for data binding layouts. */
public abstract class ViewDataBinding {
    private final View mRoot;
    private boolean mPendingRebind;

    protected ViewDataBinding(View root) {
        this.mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Writes the bound values into the views. */
    protected abstract void executeBindings();

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    /** Schedules executePendingBindings() once on the root view's next frame. */
    protected void requestRebind() {
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                if (mPendingRebind) {
                    executePendingBindings();
                }
            }
        });
    }

    /**
     * Fills bindings with the views of the tree under view: the root tagged "layout/NAME_N" and views
     * tagged "binding_N" go to index N, views whose id is in viewsWithIds go to the index mapped there.
     */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        boolean mapped = false;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            int index = indexAfterUnderscore(tagString);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                mapped = true;
            }
        } else if (tagString != null && tagString.startsWith("binding_")) {
            int index = indexAfterUnderscore(tagString);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
                mapped = true;
            }
        }
        if (!mapped) {
            int id = view.getId();
            if (id > 0 && viewsWithIds != null) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && index < bindings.length && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int indexAfterUnderscore(String tag) {
        try {
            return Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
