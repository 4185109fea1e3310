// Stands in for the video grid cell of the maker's stock video library (com.talrono stockvideo),
// which is not available.
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One video thumbnail of StockVideoAdapter.
 */
public class StockVideoViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public StockVideoViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
