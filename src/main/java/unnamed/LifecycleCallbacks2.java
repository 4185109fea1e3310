/*
 * Lifecycle hooks for start, stop and destroy events, all taking no arguments.
 */
package unnamed;

public interface LifecycleCallbacks2 {
    void onDestroy();

    void onStart();

    void onStop();
}
