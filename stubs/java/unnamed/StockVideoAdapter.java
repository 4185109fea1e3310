// Stands in for the video grid adapter of the maker's stock video library (com.talrono stockvideo),
// which is not available: stock videos (StockVideo) as thumbnails.
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;

/**
 * Thumbnails of stock videos. A tap tells the host's videoListener the video was chosen, a long
 * tap asks for its info (TaggedCallback.onVideoLoaded false / true). A null item is the "load more"
 * row: its tap (DispatchingClickListener kind 4) asks the host for the page after it.
 */
public class StockVideoAdapter extends ListItemAdapter {
    public final ArrayList items;
    public StatusListener listener;
    public TaggedCallback videoListener;

    public StockVideoAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TextView loadMore = new TextView(parent.getContext());
            loadMore.setText(R.string.ob_stock_load_more);
            loadMore.setPadding(16, 16, 16, 16);
            return new RecyclerView.ViewHolder(loadMore) {
            };
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new StockVideoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof StockVideoViewHolder)) {
            selectedPosition = position;
            holder.itemView.setOnClickListener(new DispatchingClickListener(this, 4));
            return;
        }
        StockVideo video = (StockVideo) items.get(position);
        Glide.with(holder.itemView).load(video.getPreviewURL()).into(((StockVideoViewHolder) holder).imageView);
        holder.itemView.setOnClickListener(v -> videoListener.onVideoLoaded(false, video));
        holder.itemView.setOnLongClickListener(v -> {
            videoListener.onVideoLoaded(true, video);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
