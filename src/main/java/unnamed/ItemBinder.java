package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The template cards of a catalog (SampleImageListFragment): one card per SampleEntity, shown by
 * its sample image. A null entry is the "loading more" footer, an entry with json id -11 the
 * refresh row of a page that failed (a tap asks itemLongClickListener for nextPage again).
 * Scrolling to the end asks loadMoreListener for nextPage while hasMorePages is set and no page
 * is loading (loadingMore). A card tap tells itemClickListener the sample. recentIds are the
 * samples the user used lately. clickCallback and item are the callback and the entry a plain
 * click on this binder hands on (ViewClickHandler kind 5). A card keeps its template's proportions.
 */
public class ItemBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_CARD = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_REFRESH = 2;

    public final Activity activity;
    public final ImageLoader2 imageLoader;
    public final ArrayList items;
    public final ArrayList recentIds;
    public AdDisplayListener itemClickListener;
    public PagingListener itemLongClickListener;
    public LoadCallback2 loadMoreListener;
    public ClickCallback clickCallback;
    public Object item;
    public boolean loadingMore;
    public boolean footerVisible = true;
    public boolean hasMorePages;
    public int nextPage = 2;

    public ItemBinder(Activity activity, RecyclerView recyclerView, ImageLoader2 imageLoader, ArrayList items, ArrayList recentIds) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.recentIds = recentIds;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                int last = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (hasMorePages && !loadingMore && last >= getItemCount() - 1 && loadMoreListener != null) {
                    loadingMore = true;
                    loadMoreListener.onLoadMore(nextPage, Boolean.TRUE);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Object entry = items.get(position);
        if (entry == null) {
            return TYPE_LOADING;
        }
        Integer jsonId = ((SampleEntity) entry).getJsonId();
        return jsonId != null && jsonId.intValue() == -11 ? TYPE_REFRESH : TYPE_CARD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LOADING) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
            view = frame;
        } else {
            ImageView image = new CardImageView(parent.getContext());
            if (viewType == TYPE_REFRESH) {
                image.setImageResource(android.R.drawable.ic_popup_sync);
            }
            view = image;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_REFRESH) {
            holder.itemView.setOnClickListener(v -> {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onMessageResult(nextPage);
                }
            });
        } else if (type == TYPE_CARD) {
            SampleEntity sample = (SampleEntity) items.get(position);
            if (sample.getWidth() != null && sample.getHeight() != null && sample.getWidth() > 0f) {
                ((CardImageView) holder.itemView).ratio = sample.getHeight() / sample.getWidth();
                holder.itemView.requestLayout();
            } else {
                ((CardImageView) holder.itemView).ratio = 0f;
                holder.itemView.requestLayout();
            }
            if (sample.getSampleImage() != null && !sample.getSampleImage().isEmpty()) {
                imageLoader.loadImage((ImageView) holder.itemView, sample.getSampleImage(), null, com.bumptech.glide.Priority.HIGH);
            } else {
                com.bumptech.glide.Glide.with(holder.itemView).clear(holder.itemView);
                ((ImageView) holder.itemView).setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(at, items.get(at));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A card as wide as the list and as high as its template's height-to-width ratio gives, so the
     * list keeps its size while the sample images load.
     */
    static final class CardImageView extends ImageView {
        float ratio;

        CardImageView(android.content.Context context) {
            super(context);
            setScaleType(ScaleType.FIT_CENTER);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (ratio <= 0f) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
