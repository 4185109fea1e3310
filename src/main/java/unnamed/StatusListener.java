package unnamed;

/**
 * Told that a wait (a countdown before an action is allowed) is over.
 */
public interface StatusListener {
    default void onWaitFinished() {
    }
}
