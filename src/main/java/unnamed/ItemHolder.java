package unnamed;

import java.util.ArrayList;

/**
 * Pairs an initially empty item list with the observer given at construction. Neither reference is
 * ever replaced.
 */
public final class ItemHolder {
    public final ArrayList items = new ArrayList();
    public final Object observer;
    /** Binds this holder's items when a posted TaskRunnable (kind 21) runs. */
    public Binder adapter;

    /** Binds a holder's items into its views. */
    public interface Binder {
        void bindItem(ItemHolder holder);
    }

    public ItemHolder(Object combinedObserver) {
        this.observer = combinedObserver;
    }
}
