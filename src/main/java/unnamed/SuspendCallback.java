package unnamed;

/**
 * Marks a collector of values produced by a suspending function.
 */
public interface SuspendCallback {

    /** Called when a suspended step finishes with nothing to hand on. */
    default void noop() {
    }
}

