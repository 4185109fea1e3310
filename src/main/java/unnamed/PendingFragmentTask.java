package unnamed;

/**
 * A fragment transaction step waiting to run (a pending effect or animation end).
 */
public interface PendingFragmentTask {
    void execute();
}
