/*
 * Shows a cached tag page in the search fragment's list, as a live answer would. It clears the
 * loading and error views first, then returns early if the fragment is gone or the response lacks
 * a hasNextPage flag. Empty pages, and a first page with no new items, go to handleLoadResult;
 * other pages are appended after filterNewItems. Last, the adapter's next page and load-more flag
 * follow hasNext.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Shows a tag page read from the day's tag cache, as the tag list answer would have shown it.
 */
public final class CachedResponseRunnable implements Runnable {
    public final SearchFragment2 fragment;
    public final ApiResponse response;
    public final Integer page;

    public CachedResponseRunnable(SearchFragment2 fragment, ApiResponse response, Integer page) {
        this.fragment = fragment;
        this.response = response;
        this.page = page;
    }

    @Override
    public final void run() {
        SearchFragment2 fragment = this.fragment;
        ApiResponse response = this.response;
        fragment.hideLoadingIndicator();
        fragment.removeLoadingFooter();
        fragment.hideError();
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().hasNextPage() == null) {
            return;
        }
        // page must be non-null, since it is unboxed here.
        int page = this.page;
        boolean hasNext = response.getData().hasNextPage();
        ArrayList<TagItem> results = response.getData().getResults();
        if (results == null || results.size() == 0) {
            SearchFragment2.handleLoadResult(fragment, page, hasNext);
        } else {
            fragment.adapter.isLoading = Boolean.FALSE;
            ArrayList<TagItem> newItems = SearchFragment2.filterNewItems(fragment, results);
            if (page == 1 && newItems.size() == 0) {
                SearchFragment2.handleLoadResult(fragment, page, hasNext);
            } else {
                // New rows start at the old size: with 20 items and 5 new ones, positions 20 to 24
                // are announced.
                int start = fragment.items.size();
                fragment.items.addAll(newItems);
                fragment.adapter.notifyItemRangeInserted(start, newItems.size());
            }
        }
        if (hasNext) {
            fragment.adapter.pageNumber = page + 1;
            fragment.adapter.loadMoreEnabled = Boolean.TRUE;
        } else {
            fragment.adapter.loadMoreEnabled = Boolean.FALSE;
        }
    }
}
