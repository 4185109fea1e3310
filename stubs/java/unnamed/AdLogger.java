// Stands in for the logging switch of the maker's in-house ads library (obinhouseads), which is
// not available. Callers turn it on with enable(); the library's classes log through log().
package unnamed;

import android.util.Log;

/** Debug logging switch of the in-house ads. log() writes only once enable() was called. */
public final class AdLogger {
    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
