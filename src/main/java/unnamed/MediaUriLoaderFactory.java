/*
 * Decides how a content URI is loaded, using a mode fixed at construction. canHandle filters URIs:
 * mode 0 takes any media store URI, mode 1 only those without a "video" path segment, and any
 * other mode only those with one. transform then builds the matching LoadData keyed by the URI.
 * Mode 0 gets a local URI fetcher; the other modes get a thumbnail fetcher and return null when
 * the size is too large or unspecified.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

public final class MediaUriLoaderFactory implements BitmapTransformer {
    public final int mode;
    public final Context context;

    /**
     * Modes 1 and 2 keep the application context, so a shorter-lived context passed in is not
     * retained; mode 0 and any other value keep the context as given.
     */
    public MediaUriLoaderFactory(Context context, int n) {
        this.mode = n;
        switch (n) {
            default: {
                this.context = context;
                return;
            }
            case 1: {
                this.context = context.getApplicationContext();
                return;
            }
            // Case 2 leaves the switch and falls to the assignment below.
            case 2:
        }
        this.context = context.getApplicationContext();
    }

    @Override
    public final boolean canHandle(Object object) {
        // Modes other than 0 and 1 fall through to the video check below.
        switch (this.mode) {
            case 0: {
                return com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri((Uri)object);
            }
            case 1: {
                object = (Uri)object;
                if (com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri((Uri)object) && !((Uri)object).getPathSegments().contains("video")) {
                    return true;
                }
                return false;
            }
        }
        object = (Uri)object;
        if (com.bumptech.glide.load.data.mediastore.MediaStoreUtil.isMediaStoreUri((Uri)object) && ((Uri)object).getPathSegments().contains("video")) {
            return true;
        }
        return false;
    }

    @Override
    public final LoadData transform(Object object, int width, int height, Options options) {
        switch (this.mode) {
            case 0: {
                Uri uri = (Uri)object;
                ObjectKey objectKey = new ObjectKey(uri);
                Object defaults = LocalUriFetcher.defaults;
                return new LoadData(objectKey, new LocalUriFetcher(0, this.context, uri));
            }
            case 1: {
                Uri uri = (Uri)object;
                LoadData loadData = null;
                // Thumbnails are tried only when both sizes are set and fit within 512 by 384. For
                // example, 600 by 300 fails the width check and returns null.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    ObjectKey objectKey = new ObjectKey(uri);
                    Object columns = MediaStoreFetcher.columns;
                    ContentResolver contentResolver = this.context.getContentResolver();
                    loadData = new LoadData(objectKey, ThumbnailFetcher.build(this.context, uri, new MediaStoreFetcher(contentResolver)));
                }
                return loadData;
            }
        }
        Uri uri = (Uri)object;
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            // Video thumbnails also need the target frame option to be present and exactly -1; any
            // other frame, or no option at all, returns null.
            Long frame = (Long)options.getValue(ParamsKey.targetFrame);
            if (frame != null && frame.longValue() == -1L) {
                ObjectKey objectKey = new ObjectKey(uri);
                Object columns = CatalogRepository.columns;
                ContentResolver contentResolver = this.context.getContentResolver();
                return new LoadData(objectKey, ThumbnailFetcher.build(this.context, uri, new CatalogRepository(contentResolver)));
            }
        }
        return null;
    }
}
