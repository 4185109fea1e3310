/*
 * Walks a view tree for views that carry unhandled-key listeners. A view absent from
 * viewsWithListeners, or a null map, ends the search at that view without visiting its children.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyManager {
   public WeakHashMap viewsWithListeners;
   public SparseArray keyListeners;
   public WeakReference focusedView;
   public static final ArrayList activeManagers = new ArrayList();

   /**
    * Children are visited from the last to the first, and the first non-null result stops the
    * search.
    */
   public final View findUnhandledTarget(View view) {
      WeakHashMap views = this.viewsWithListeners;
      if (views != null && views.containsKey(view)) {
         if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for(int index = group.getChildCount() - 1; index >= 0; --index) {
               View found = this.findUnhandledTarget(group.getChildAt(index));
               if (found != null) {
                  return found;
               }
            }
         }

         // The listener list is read from the view's tag under tag_unhandled_key_listeners; a
         // missing or empty list leaves the result null.
         ArrayList listeners = (ArrayList)view.getTag(CoreIds.tag_unhandled_key_listeners);
         if (listeners != null) {
            int last = listeners.size() - 1;
            if (last >= 0) {
               CommonUtils.assertNull(listeners.get(last));
               throw null;
            }
         }
      }

      return null;
   }
}
