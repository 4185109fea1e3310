package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Hears the load of the rewarded ad of a RewardedAdManager. A loaded ad is kept with the manager's
 * FullScreenAdCallback attached, and the manager's listener hears the outcome.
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
        if (manager.listener != null) {
            manager.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Logger4.info(TAG, "onAdFailedToLoad: " + loadAdError);
        RewardedAdManager manager = this.manager;
        manager.isLoading = false;
        manager.rewardedAd = null;
        if (manager.listener != null) {
            manager.listener.onAdFailed(loadAdError, AdMobManager.getInstance().rewardedAdLoadFailedMessage);
        }
    }
}
