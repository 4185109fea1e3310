package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Events for one rewarded ad, from loading through the reward to closing.
 */
public interface RewardAdCallback
{
    public abstract void onAdClicked();
    public default void onAdClosed2() {}
    public abstract void onAdFailed(AdError adError, String s);
    /** The retried rewarded ad (showRetryRewardedAd) has loaded: the screen shows it now. */
    public default void onAdLoaded() {}
    public default void onAdOpened() {}
    public abstract void onUserEarnedReward(RewardItem rewardItem);
    /** A retry of the rewarded ad has started loading (showRetryRewardedAd). */
    public default void onRetryStarted() {}
    /** The retried rewarded ad could not be shown. */
    public default void onRetryFailed() {}
}
