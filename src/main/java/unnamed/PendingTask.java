package unnamed;

/**
 * Work that is marked done by DispatchRunnable3 (kind 8) just before the runnable queued with it
 * runs.
 */
public interface PendingTask {
    void complete();
}
