/*
 * Long-click handler for one recent-tag row. It passes the row's tag to the adapter's listener as
 * a delete request. It always returns true, so Android treats the press as consumed.
 */
package unnamed;

import android.view.View;

/**
 * Long press on a recent search tag: the history's listener is asked to delete it.
 */
public final class SearchHistoryItemListener implements View.OnLongClickListener {
    public final SearchHistoryAdapter adapter;
    public final SearchHistoryViewHolder holder;
    public final String tag;
    public final int mode;

    public SearchHistoryItemListener(SearchHistoryAdapter adapter, SearchHistoryViewHolder holder, String tag, int mode) {
        this.adapter = adapter;
        this.holder = holder;
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public final boolean onLongClick(View view) {
        // With no listener, or a null or empty tag, the press is still consumed but nothing is
        // deleted.
        if (this.adapter.listener != null && this.tag != null && !this.tag.isEmpty()) {
            this.adapter.listener.onDeleteRecentKeyword(this.tag);
        }
        return true;
    }
}
