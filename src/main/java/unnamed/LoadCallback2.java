package unnamed;

/**
 * A paged list screen: its adapter's "load more" row asks it for the page after the last one shown.
 */
public interface LoadCallback2 {
    void onLoadMore(int page, Boolean loadMore);
}
