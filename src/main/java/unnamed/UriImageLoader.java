/*
 * Contract for making a Glide DataFetcher from a Uri.
 */
package unnamed;

import android.net.Uri;

public interface UriImageLoader {
    public com.bumptech.glide.load.data.DataFetcher newLoader(Uri uri);
}
