package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size facts used to size grid cards.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Screen width in pixels. */
    public static float getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** Pixels per dp. */
    public static float getScreenDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }
}
