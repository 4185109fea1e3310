package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Checks of the stock media screens: whether the device is online, whether an activity can still
 * show UI, and opening a web page in the browser.
 */
public final class NetworkChecks {
    /** Count of pages opened in the browser in this process. */
    public static int counter;

    private NetworkChecks() {
    }

    /** True when an active network is connected. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Same as {@link #isActivityAlive}: the activity can still show a dialog or start another. */
    public static boolean check(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Same as {@link #isActivityAlive}. */
    public static boolean isValid(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Opens the URL in whatever handles it (the browser); nothing happens when none does. */
    public static void openUrl(Activity activity, String url) {
        if (!isActivityAlive(activity) || url == null || url.isEmpty()) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            counter++;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
