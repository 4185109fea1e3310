package unnamed;

/**
 * The stock video picker's listener for a closed rewarded ad (StockVideoState.rewardAdCloseListener):
 * the video pick screen that asked for the ad.
 */
public interface RewardAdCloseStockVideoListener {
}
