/*
 * Lets listeners register for, and unregister from, trim-memory notifications.
 */
package unnamed;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(TrimMemoryListener listener);

    void removeOnTrimMemoryListener(TrimMemoryListener listener);
}
