package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * List of the user's saved designs (PointSetting rows of the provider), shown by their sample
 * image. A null entry is the "loading more" row. Scrolling near the end asks loadMoreListener for
 * the next page, unless a page is already loading (isLoadingMore) or the last one came
 * (isLastPage); isLoading guards the first load of the owner. Clicks go to itemClickListener, long
 * presses to its onItemChecked (the action sheet).
 */
public class SampleImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    public final Activity activity;
    public final ImageLoader2 imageLoader;
    public final ArrayList items;
    public ItemListener itemClickListener;
    public LoadCallback2 loadMoreListener;
    public AdListener2 adListener;
    public boolean isLoading;
    public boolean isLoadingMore;
    public boolean isLastPage;
    public int page = 1;

    public SampleImageAdapter(Activity activity, RecyclerView recyclerView, ImageLoader2 imageLoader, ArrayList items) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy <= 0 || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                int last = manager.findLastVisibleItemPosition();
                if (!isLoadingMore && !isLastPage && last >= getItemCount() - 2) {
                    isLoadingMore = true;
                    page++;
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(page, Boolean.TRUE);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.view_loader, parent, false)) {
            };
        }
        return new SampleHolder(inflater.inflate(R.layout.card_my_design, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof SampleHolder)) {
            return;
        }
        SampleHolder sampleHolder = (SampleHolder) holder;
        PointSetting sample = (PointSetting) this.items.get(position);
        String image = sample.getSampleImageFile();
        if (image != null && !image.isEmpty()) {
            this.imageLoader.load(sampleHolder.imageView, image, new ImageLoadCallback(1), Priority.IMMEDIATE);
        }
        sampleHolder.itemView.setOnClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (this.itemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                this.itemClickListener.onItemClick(adapterPosition, this.items.get(adapterPosition));
            }
        });
        // A long press opens the design's action sheet (re-edit, delete, duplicate, share, preview).
        sampleHolder.itemView.setOnLongClickListener(view -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (this.itemClickListener instanceof AdDisplayListener && adapterPosition != RecyclerView.NO_POSITION) {
                ((AdDisplayListener) this.itemClickListener).onItemChecked(adapterPosition, Boolean.TRUE);
            }
            return true;
        });
    }

    /** Row of one saved design: its sample image. */
    public static final class SampleHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public SampleHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imgSample);
        }
    }
}
