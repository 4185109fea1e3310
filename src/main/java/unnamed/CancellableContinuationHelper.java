package unnamed;

import android.graphics.Bitmap;

/**
 * Bitmap resizing for the pattern tiles, plus no-argument calls that are log lines whose message
 * the release build stripped (they do nothing).
 */
public final class CancellableContinuationHelper {

    private CancellableContinuationHelper() {
    }

    /** The bitmap scaled to width x height (filtered), or null when there is no bitmap. */
    public static Bitmap resizeBitmap(Bitmap bitmap, float width, float height) {
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(width), Math.round(height), true);
    }

    public static void check() {
    }

    public static void onListenerMissing() {
    }

    public static void endSection() {
    }
}
