package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Logging and small helpers of the ad managers and colour pickers: tagged log lines, activity
 * checks, centring a picked item in its list, colour hex text, and the stock image download
 * request builder.
 */
public class Logger4 {

    // ---- tagged log lines ----

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    // ---- checks ----

    /** True when the context is set and, if it is an activity, that activity is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static boolean isValidContext(Context context) {
        return isActivityAlive(context);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    // ---- lists ----

    /** Smoothly scrolls the list so the item at position ends up in its centre. */
    public static void scrollToCenter(Context context, RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 100.0f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    public static void scrollToPosition(Context context, RecyclerView recyclerView, int position) {
        scrollToCenter(context, recyclerView, position);
    }

    /** "#RRGGBB" from the hex text of a colour int, dropping the alpha byte ("ffff0000" gives "#FF0000"). */
    public static String normalizeHex(String hex) {
        String rgb = hex.length() > 6 ? hex.substring(hex.length() - 6) : hex;
        while (rgb.length() < 6) {
            rgb = "0" + rgb;
        }
        return "#" + rgb.toUpperCase();
    }

    // ---- downloads ----

    /** Starts a download request for url saved as dirPath/fileName. */
    public static RequestBuilder newRequest(String url, String dirPath, String fileName) {
        return new RequestBuilder(url, dirPath, fileName);
    }

    /** Builds a DownloadRequest; its key is made from the url, the folder and the file name. */
    public static final class RequestBuilder {
        public final String url;
        public final String dirPath;
        public final String fileName;

        public RequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            DownloadRequest request = new DownloadRequest();
            request.url = this.url;
            request.cacheDir = this.url;
            request.folder = this.dirPath;
            request.fileName = this.fileName;
            return request;
        }
    }
}
