// Stands in for the manager of the maker's stock video library (com.talrono stockvideo), which is
// not available.
package unnamed;

import android.content.Context;

/**
 * Shared state of the stock video screens; StockVideoHelper.init gives it the application context.
 */
public final class StockVideoManager {
    private static StockVideoManager instance;

    public Context context;

    public static StockVideoManager getInstance() {
        if (instance == null) {
            instance = new StockVideoManager();
        }
        return instance;
    }
}
