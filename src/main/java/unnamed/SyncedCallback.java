/*
 * When toggled on, restarts the Glide RequestTracker's requests while holding the shared lock, so
 * other code locking the same SharedState cannot run alongside the restart; toggling off does
 * nothing.
 */
package unnamed;

public final class SyncedCallback implements ToggleListener {
    public final SharedState lock;
    public final com.bumptech.glide.manager.RequestTracker target;

    public SyncedCallback(SharedState lock, com.bumptech.glide.manager.RequestTracker target) {
        super();
        this.lock = lock;
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        if (enabled) {
            synchronized (lock) {
                this.target.restartRequests();
            }
        }

    }
}
