package unnamed;

import android.net.Uri;

/**
 * Hears how a media-scanner run goes: each file indexed, then finished, or failed.
 */
public interface Presenter {
    default void onFileScanned(Uri uri) {
    }

    default void onScanFinished() {
    }

    default void onScanFailed() {
    }
}
