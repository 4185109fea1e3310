package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Told when the media scanner has indexed an exported video, so it shows in the gallery.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        System.out.println("Media scan completed: " + path + " -> " + uri);
    }
}
