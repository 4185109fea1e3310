package unnamed;

import android.util.Log;

/**
 * Debug log of the app's setup code. Messages go to logcat once enable() was called.
 */
public final class AppLogger {

    public static boolean enabled;

    private AppLogger() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
