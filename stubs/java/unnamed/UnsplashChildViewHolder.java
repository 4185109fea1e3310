// Stands in for the image grid cell of the maker's stock image library (com.talrono stockimage),
// which is not available.
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One thumbnail of UnsplashChildAdapter.
 */
public class UnsplashChildViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public UnsplashChildViewHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
