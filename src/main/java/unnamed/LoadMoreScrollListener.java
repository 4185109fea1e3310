package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the search screen's lists. Kind 8 (the tag results): when the list is scrolled
 * down to its last row while more pages exist and none is loading, the next page is asked for.
 * Kind 9 (the local search history) holds every entry already, so it only watches.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.Adapter adapter;
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public LoadMoreScrollListener(RecyclerView.Adapter adapter, LinearLayoutManager layoutManager, int kind) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (kind != 8 || dy <= 0) {
            return;
        }
        SearchTagAdapter tagAdapter = (SearchTagAdapter) adapter;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (Boolean.TRUE.equals(tagAdapter.loadMoreEnabled) && !Boolean.TRUE.equals(tagAdapter.isLoading)
                && lastVisible >= tagAdapter.getItemCount() - 1) {
            tagAdapter.isLoading = Boolean.TRUE;
            if (tagAdapter.loadCallback != null) {
                tagAdapter.loadCallback.onLoadMore(tagAdapter.pageNumber + 1, Boolean.FALSE);
            }
        }
    }
}
