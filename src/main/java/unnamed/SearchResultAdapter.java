package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * The template search results. Rows come from one list: a null entry is the loading row, an entry
 * with json id -11 the "load more" row, one with json id -20 the server's message (nothing matched,
 * popular templates follow), anything else a template card (its sample image, a lock when it is
 * not free for the user). Scrolling near the end asks the next page through itemCallback.
 */
public final class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_LOAD_MORE = 2;
    private static final int TYPE_MESSAGE = 3;

    public final Activity activity;
    public final ImageLoader2 imageLoader;
    public final ArrayList<SampleEntity> itemList;
    /** Taps on a template card. */
    public AdDisplayListener actionListener;
    /** Asked for the next page when the list is scrolled near its end. */
    public IndexListener itemCallback;
    /** Taps on the "load more" row, with the next page; the search listener is asked when unset. */
    public ClickCallback itemClickListener;
    public LoadCallback2 searchListener;
    /** Whether the server has a next page, and its number. */
    public boolean hasMorePages;
    public int nextPage = 1;
    /** Whether scrolling may load the next page (off while the "load more" row is shown). */
    public boolean footerVisible = true;
    /** Set while a page is asked, so scrolling asks it once. */
    public boolean loadingMore;

    public SearchResultAdapter(Activity activity, RecyclerView recyclerView, ImageLoader2 imageLoader, ArrayList<SampleEntity> itemList) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.itemList = itemList;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                if (layoutManager == null || dy <= 0) {
                    return;
                }
                int last = layoutManager.findLastVisibleItemPosition();
                if (hasMorePages && footerVisible && !loadingMore && last >= getItemCount() - 2) {
                    loadingMore = true;
                    if (itemCallback != null) {
                        itemCallback.onIndexChanged(nextPage);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        SampleEntity item = this.itemList.get(position);
        if (item == null) {
            return TYPE_LOADING;
        }
        if (item.getJsonId() != null && item.getJsonId().intValue() == -11) {
            return TYPE_LOAD_MORE;
        }
        if (item.getJsonId() != null && item.getJsonId().intValue() == -20) {
            return TYPE_MESSAGE;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_LOADING:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.net_item_loading, parent, false)) {
                };
            case TYPE_LOAD_MORE:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.net_item_load_more, parent, false)) {
                };
            case TYPE_MESSAGE:
                return new MessageHolder(inflater.inflate(R.layout.net_item_search_message, parent, false));
            default:
                return new ResultHolder(inflater.inflate(R.layout.net_item_search_result, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SampleEntity item = this.itemList.get(position);
        if (holder instanceof ResultHolder) {
            ResultHolder resultHolder = (ResultHolder) holder;
            resultHolder.progressBar.setVisibility(View.VISIBLE);
            this.imageLoader.loadImage(resultHolder.sampleImage, item.getSampleImage(), null, Priority.NORMAL);
            resultHolder.progressBar.setVisibility(View.GONE);
            boolean free = (item.getIsFree() != null && item.getIsFree().intValue() == 1) || SessionManager.getInstance().isPurchased();
            resultHolder.proLabel.setVisibility(free ? View.GONE : View.VISIBLE);
            resultHolder.itemView.setOnClickListener(view -> {
                int adapterPosition = resultHolder.getBindingAdapterPosition();
                if (this.actionListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    this.actionListener.onItemClick(adapterPosition, this.itemList.get(adapterPosition));
                }
            });
        } else if (holder instanceof MessageHolder) {
            ((MessageHolder) holder).messageText.setText(item.getMessage());
        } else if (getItemViewType(position) == TYPE_LOAD_MORE) {
            holder.itemView.setOnClickListener(view -> {
                if (this.itemClickListener != null) {
                    this.itemClickListener.onItemClick(this.nextPage);
                } else if (this.searchListener != null) {
                    this.searchListener.onLoadMore(this.nextPage, Boolean.TRUE);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ResultHolder) {
            this.imageLoader.clearImage(((ResultHolder) holder).sampleImage);
        }
    }

    /** A template card. */
    public static final class ResultHolder extends RecyclerView.ViewHolder {
        public final ImageView sampleImage;
        public final ImageView proLabel;
        public final View progressBar;

        public ResultHolder(View itemView) {
            super(itemView);
            this.sampleImage = itemView.findViewById(R.id.sampleImg);
            this.proLabel = itemView.findViewById(R.id.proLabel);
            this.progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /** The server's message row. */
    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView messageText;

        public MessageHolder(View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.txtMessage);
        }
    }
}
