/*
 * Forwards onStart, onStop and onDestroy to every registered DrawableLayerView. Observers are held
 * through a WeakHashMap, and each dispatch walks the collection returned by Constants2.copyOf
 * rather than the live set.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements LifecycleCallbacks2 {
    /**
     * Membership is weak: an observer that becomes garbage collected drops out without any
     * explicit removal.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    public final void onDestroy() {
        Iterator iterator = Constants2.copyOf(this.observers).iterator();

        // Every element is cast to DrawableLayerView, so the set must hold only that type.
        while (iterator.hasNext()) {
            ((DrawableLayerView) iterator.next()).onDestroy();
        }

    }

    public final void onStart() {
        Iterator iterator = Constants2.copyOf(this.observers).iterator();

        while (iterator.hasNext()) {
            ((DrawableLayerView) iterator.next()).onStart();
        }

    }

    public final void onStop() {
        Iterator iterator = Constants2.copyOf(this.observers).iterator();

        while (iterator.hasNext()) {
            ((DrawableLayerView) iterator.next()).onStop();
        }

    }
}
