// Stands in for the image grid adapter of the maker's stock image library (com.talrono stockimage),
// which is not available: catalog images (ImageItem) as thumbnails.
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Thumbnails of catalog images. A tap (OnClickDispatcher kind 4) hands the listener the image's id
 * and compressed image url.
 */
public class UnsplashChildAdapter extends RecyclerView.Adapter<UnsplashChildViewHolder> {
    public final ArrayList items;
    public ItemListener listener;

    public UnsplashChildAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public UnsplashChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        return new UnsplashChildViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(UnsplashChildViewHolder holder, int position) {
        ImageItem item = (ImageItem) items.get(position);
        Glide.with(holder.itemView).load(item.getThumbnailImg()).into(holder.imageView);
        holder.itemView.setOnClickListener(new OnClickDispatcher(4, this, holder));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
