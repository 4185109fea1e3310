package unnamed;

import java.util.ArrayList;

/**
 * Pairs an initially empty item list with the observer given at construction. Neither reference is
 * ever replaced.
 */
public final class ItemHolder {
    public final ArrayList items = new ArrayList();
    public final CombinedObserver observer;

    public ItemHolder(CombinedObserver combinedObserver) {
        this.observer = combinedObserver;
    }
}
