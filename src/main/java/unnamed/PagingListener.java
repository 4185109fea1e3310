package unnamed;

/**
 * Told about a paged list's load-more requests.
 */
public interface PagingListener {
    default void onMessageResult(int page) {
    }
}
