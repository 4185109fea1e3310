/*
 * RecyclerView adapter that shows tag items as three kinds of row. A null entry becomes a loading
 * spinner, an item whose id is -11 becomes a refresh row, and any other item becomes a clickable
 * tag card. getItemViewType picks the kind, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder attaches the click handlers. Callers fill the shared items list, placeholder
 * entries included, and it must be non-null because getItemCount reads its size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Objects;

public final class SearchTagAdapter extends RecyclerView.Adapter {
    public static final int TYPE_TAG = 0;
    public ArrayList<TagItem> items;
    public TagClickListener tagClickListener;
    public ClickCallback listener;
    public LoadCallback2 loadCallback;
    public Boolean hasMore;
    public Boolean isLoading;
    public Integer lastItemId;
    public int selectedIndex;
    public int columnCount;
    /** More pages can be asked for (LoadMoreScrollListener). */
    public Boolean loadMoreEnabled;
    /** The last page loaded. */
    public int pageNumber;
    public PagingListener itemClickListener;
    public SearchListener searchListener;

    @Override
    public final int getItemCount() {
        // Placeholder entries, both null loading rows and id -11 refresh rows, count as items.
        return this.items.size();
    }

    // 1 = loading row (null item), 2 = refresh row (id -11), 0 = tag row
    @Override
    public final int getItemViewType(int position) {
        int viewType;
        ArrayList<TagItem> list = this.items;
        Objects.toString(list.get(position));
        if (list.get(position) == null) {
            viewType = 1;
        } else if (list.get(position) != null && list.get(position).getId() != null && list.get(position).getId().intValue() == -11) {
            viewType = 2;
        } else {
            viewType = 0;
        }
        return viewType;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only tag rows and refresh rows need binding; a LoadingViewHolder is left as inflated.
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagViewHolder = (TagViewHolder) holder;
            // Tag rows assume a non-null name. An empty name clears any text left from a
            // previously bound row.
            String tagName = this.items.get(position).getTagName();
            if (!tagName.isEmpty()) {
                tagViewHolder.tagNameView.setText(tagName);
            } else {
                tagViewHolder.tagNameView.setText("");
            }
            // The click handler is built again on every bind, so it carries the name of the row
            // now shown and not one from a recycled row.
            tagViewHolder.tagItemLayout.setOnClickListener(new SnackbarAction(this, 17, tagViewHolder, tagName));
        } else if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView.setOnClickListener(new DispatchingClickListener(this, 6));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_search_tag, viewGroup, false);
            TagViewHolder tagViewHolder = new TagViewHolder(view);
            tagViewHolder.tagNameView = (TextView) view.findViewById(R.id.tagName);
            tagViewHolder.tagItemLayout = (LinearLayout) view.findViewById(R.id.tagItemLay);
            return tagViewHolder;
        }
        if (viewType == 1) {
            View loadingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.loadMore);
            return loadingViewHolder;
        }
        if (viewType == 2) {
            View refreshView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_refresh_item, viewGroup, false);
            RefreshViewHolder refreshViewHolder = new RefreshViewHolder(refreshView);
            ImageView loadMoreButton = (ImageView) refreshView.findViewById(R.id.btnLoadMore);
            return refreshViewHolder;
        }
        // Reached only for view types other than the 0, 1 and 2 that getItemViewType produces.
        return null;
    }
}
