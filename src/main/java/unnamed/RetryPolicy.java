/*
 * Each callback writes one debug line under the PreviewDownload tag that includes kind, so the log
 * lines tell the listener instances apart; no state is changed.
 */
package unnamed;

import android.util.Log;

/**
 * Download listeners of the animated video preview that only log: start (2, 5), pause (1, 4),
 * cancel (0) and progress (3).
 */
public final class RetryPolicy implements ResponseDecoder, RequestEncoder, ResultHolder, Callback2 {
    private static final String TAG = "PreviewDownload";

    /**
     * Serves only as a label for the log lines; no branch depends on it.
     */
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStartOrResume() {
        Log.d(TAG, "download started (" + this.kind + ")");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "download paused (" + this.kind + ")");
    }

    @Override
    public void onCancel() {
        Log.d(TAG, "download cancelled (" + this.kind + ")");
    }

    @Override
    public void handle(StateEvent progress) {
        // The event is printed through its toString.
        Log.d(TAG, "download progress (" + this.kind + "): " + progress);
    }
}
