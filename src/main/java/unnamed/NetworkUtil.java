package unnamed;

import android.content.Context;

/**
 * Connectivity check of the ad code: whether the device is online before an ad is asked.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    public static boolean isAvailable(Context context) {
        return NetworkChecks.isConnected(context);
    }

    public static boolean isOnline(Context context) {
        return NetworkChecks.isConnected(context);
    }

    public static boolean isConnected(Context context) {
        return NetworkChecks.isConnected(context);
    }
}
