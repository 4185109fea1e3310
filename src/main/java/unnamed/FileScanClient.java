/*
 * Feeds a list of file paths to an Android media scanner one at a time and reports each result to
 * a Presenter callback. The caller must set scanner and connect it with this object as its client.
 * onMediaScannerConnected starts the first scan, and each onScanCompleted reports the file's Uri
 * and then starts the next one. When the paths run out the scanner is disconnected and released
 * and onScanFinished fires; a missing or dropped connection gives onScanFailed instead.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class FileScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    public final String[] paths;
    public final String[] mimeTypes;
    public MediaScannerConnection scanner;
    public final Presenter callback;
    /**
     * Position of the next path to scan. With two paths it goes 0, 1, 2, and reaching 2 ends the
     * run.
     */
    public int index;

    public FileScanClient(String[] paths, Presenter callback) {
        this.paths = paths;
        this.mimeTypes = null;
        this.callback = callback;
    }

    // Scans the next pending path, or finishes once all paths are done
    public final void scanNext() {
        if (scanner == null) {
            int debugLevel = CoroutineScopeFactory.debugLevel;
            if (callback != null) {
                callback.onScanFailed();
            }
            return;
        }
        if (scanner.isConnected()) {
            // An empty paths array finishes on the first call, straight from the connect callback.
            if (index >= paths.length) {
                scanner.disconnect();
                scanner = null;
                if (callback != null) {
                    callback.onScanFinished();
                }
                return;
            }

            // The only constructor leaves mimeTypes null, so every file is scanned with a null
            // MIME type.
            String mimeType = (mimeTypes != null) ? mimeTypes[index] : null;

            scanner.scanFile(paths[index], mimeType);
            index++;
        } else {
            int debugLevel = CoroutineScopeFactory.debugLevel;
            scanner = null;
            if (callback != null) {
                callback.onScanFailed();
            }
        }
    }

    @Override
    public void onMediaScannerConnected() {
        scanNext();
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
        if (callback != null) {
            callback.onFileScanned(uri);
        }
        scanNext();
    }
}
