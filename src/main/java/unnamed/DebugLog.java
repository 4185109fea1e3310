package unnamed;

import android.util.Log;

/** Debug trace of the app: a bare trace point, or a message tagged with the calling class. */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log() {
        Log.d(TAG, "trace");
    }

    public static void log(Class<?> cls, String message) {
        Log.d(TAG, cls.getSimpleName() + message);
    }
}
