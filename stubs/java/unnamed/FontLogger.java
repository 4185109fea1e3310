// Stands in for the logging switch of the maker's font picker library (com.talrono obfontpicker),
// which is not available. Callers turn it on with enable() and mark steps with log().
package unnamed;

import android.util.Log;

/**
 * Debug logging switch of the font picker. log() writes a trace line only once enable() was called.
 */
public final class FontLogger {
    private static final String TAG = "ObFontPicker";

    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void log() {
        if (enabled) {
            Log.d(TAG, "font picker step");
        }
    }
}
