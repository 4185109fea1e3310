package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Where thumbnails of local videos are looked up for image loading: a loader for a video's uri and
 * the MediaStore query of its thumbnail (CatalogRepository).
 */
public interface CatalogDataSource {
    com.bumptech.glide.load.data.DataFetcher newLoader(Uri uri);

    Cursor queryVideoThumbnail(Uri uri);
}
