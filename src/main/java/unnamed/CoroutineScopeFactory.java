package unnamed;

import android.content.Context;

/**
 * Small shared values of the app code: the log level of the media scanner and the screen width.
 * (The name comes from the merged holder it was part of; its coroutine members belong to library
 * code that stays out of the build.)
 */
public final class CoroutineScopeFactory {
    /** Log level of the media scan client; 0 logs nothing. */
    public static int debugLevel;

    private CoroutineScopeFactory() {
    }

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
