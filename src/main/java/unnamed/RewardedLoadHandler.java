package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Hears the load of the rewarded ad of a RewardedAdManager. A loaded ad is kept with the manager's
 * FullScreenAdCallback attached; the manager's listener hears a failure, and hears onAdLoaded when
 * the load was a retry that is to be shown at once.
 */
public final class RewardedLoadHandler extends RewardedAdLoadCallback {
    private static final String TAG = "EF";

    public final RewardedAdManager manager;

    public RewardedLoadHandler(RewardedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Logger4.info(TAG, "onAdLoaded: ");
        RewardedAdManager manager = this.manager;
        manager.isLoading = false;
        manager.rewardedAd = rewardedAd;
        if (manager.adConfig == null) {
            manager.adConfig = new FullScreenAdCallback(manager, 5);
        }
        rewardedAd.setFullScreenContentCallback(manager.adConfig);
        // Only a retried request (showRetryRewardedAd) is shown as soon as it loads; a preload, or
        // the reload after a close, just keeps the ad for the next "watch video".
        if (manager.listener != null && manager.showOnRetry) {
            manager.showOnRetry = false;
            manager.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger4.info(TAG, "onAdFailedToLoad: " + loadAdError);
        RewardedAdManager manager = this.manager;
        manager.isLoading = false;
        manager.rewardedAd = null;
        manager.showOnRetry = false;
        if (manager.listener != null) {
            manager.listener.onAdFailed(loadAdError, AdMobManager.getInstance().rewardedAdLoadFailedMessage);
        }
    }
}
