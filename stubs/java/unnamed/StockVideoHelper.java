// Stands in for the set-up helper of the maker's stock video library (com.talrono stockvideo),
// which is not available.
package unnamed;

import android.content.Context;

/**
 * Start-up of the stock video screens.
 */
public final class StockVideoHelper {
    public static void init(Context context) {
        StockVideoManager.getInstance().context = context;
    }
}
