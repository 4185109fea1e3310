package unnamed;

/**
 * Asked to load the stock image list again (the list's refresh row).
 */
public interface RetryListener {
    void onRetry();
}
