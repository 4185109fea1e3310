package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Small static helpers the screens call: the debug-log hooks (log, launch, logDebug, reset, stop),
 * whose messages were stripped from the release build and which therefore do nothing, and the
 * screen size readings the grids use to size their cells.
 */
public class CoroutineLauncher {

    public CoroutineLauncher(int kind) {
    }

    public static void log() {
    }

    public static void launch() {
    }

    public static void logDebug() {
    }

    public static void reset() {
    }

    public static void stop() {
    }

    /** Width of the screen in pixels. */
    public static float getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Display density (pixels per dp). */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
