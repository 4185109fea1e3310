package unnamed;

/**
 * Asked to reload its content (pull to refresh, retry).
 */
public interface RefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    default void onRefresh() {
    }

    /** Loading the content failed. */
    default void onError() {
    }
}
