package unnamed;

import android.net.Uri;

/**
 * Implementations turn a URI into an ImageSource.
 */
public interface UriImageLoader {
    public ImageSource load(Uri uri);
}
