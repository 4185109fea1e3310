package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;

/**
 * Image row of the stock image list (StockImageAdapter): the sized container, the image, its
 * loading spinner and the info button.
 */
public class ImageViewHolder extends RecyclerView.ViewHolder {
    public final StockImageAdapter adapter;
    public View container;
    public ImageView imageView;
    public View progressView;
    public View infoButton;

    public ImageViewHolder(StockImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.container = itemView.findViewById(R.id.layImageContainer);
        this.imageView = itemView.findViewById(R.id.imgStockImage);
        this.progressView = itemView.findViewById(R.id.progressStockImage);
        this.infoButton = itemView.findViewById(R.id.btnStockImageInfo);
    }
}
