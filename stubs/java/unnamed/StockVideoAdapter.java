// Stands in for the video grid adapter of the maker's stock video library (com.talrono stockvideo),
// which is not available: stock videos (StockVideo) as thumbnails.
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Thumbnails of stock videos. A tap tells the host's videoListener the video was chosen, a long
 * tap asks for its info (TaggedCallback.onVideoLoaded false / true).
 */
public class StockVideoAdapter extends RecyclerView.Adapter<StockVideoViewHolder> {
    public final ArrayList items;
    public StatusListener listener;
    public TaggedCallback videoListener;

    public StockVideoAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public StockVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new StockVideoViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(StockVideoViewHolder holder, int position) {
        StockVideo video = (StockVideo) items.get(position);
        Glide.with(holder.itemView).load(video.getPreviewURL()).into(holder.imageView);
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
