/*
 * Lifecycle callback that, on onDestroy, removes its owner's entry from the helper's target map.
 * It does nothing on start or stop.
 */
package unnamed;

import java.util.HashMap;

public final class LifecycleObserverRemover implements LifecycleCallbacks2 {
    public final CardMediaHelper helper;
    public final Owner owner;

    public LifecycleObserverRemover(CardMediaHelper cardMediaHelper, Owner owner) {
        this.helper = cardMediaHelper;
        this.owner = owner;
    }

    @Override
    public final void onDestroy() {
        // helper.target is cast to HashMap, so a target of any other type throws
        // ClassCastException when the owner is destroyed.
        CardMediaHelper cardMediaHelper = helper;
        ((HashMap) cardMediaHelper.target).remove(this.owner);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
