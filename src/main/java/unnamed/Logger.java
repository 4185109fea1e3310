package unnamed;

import android.util.Log;

/**
 * Log helper of the network-state tracker and the disk cache. The no-argument debug calls are
 * log lines whose message the release build stripped; they do nothing.
 */
public class Logger {

    private static final String TAG = "Logger";
    private static Logger instance;

    public static Logger get() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    /** The tag used for a class's log lines. */
    public static String tag(String name) {
        return name;
    }

    public static void debug() {
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }
}
