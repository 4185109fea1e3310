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
    /** Premium users open a chosen video without the interstitial. */
    public boolean isPremiumUser;
    /** Request code the video list is started with. */
    public int requestCode = 1515;
    /** The screen waiting for the rewarded ad's outcome. */
    public RewardAdCloseStockVideoListener rewardAdCloseListener;
    /** Tag tapped in a preview, searched by the list it opens. */
    public String stockTag = "";
    /** Text the video list searches first. */
    public String searchQuery = "";
    /** Item waiting for a rewarded unlock; "" when none. */
    public String rewardTag = "";

    public void setStockTag(String stockTag) {
        this.stockTag = stockTag;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setRewardTag(String rewardTag) {
        this.rewardTag = rewardTag;
    }

    public static StockVideoManager getInstance() {
        if (instance == null) {
            instance = new StockVideoManager();
        }
        return instance;
    }
}
