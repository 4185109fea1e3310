/*
 * Holds one rewarded ad and its load state. requestRewardedAd starts RewardedAd.load only when the
 * user has not bought ad-free, AdMobManager allows requests, the network is up, no ad is held, no
 * load is running and an ad unit id is set. Otherwise it logs a reason and may call the listener
 * once through the showOnRetry path. The RewardedLoadHandler for the load is made on first use and
 * reused. isLoading and rewardedAd are the state these checks read.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Helper class for managing rewarded ads.
 */
public final class RewardedAdManager {
    private static final String TAG = "EF";


    
    public boolean isRequested;
    
    /**
     * Non-null means an ad is ready; isAdLoaded reads only this field.
     */
    public RewardedAd rewardedAd;
    public String adUnitId;
    public RewardedLoadHandler loadCallback;
    public static final int DEFAULT_STATE = 0;
    
    /**
     * Set before the load starts, so a repeat call during loading is refused.
     */
    public boolean isLoading;
    public FullScreenAdCallback adConfig;
    public Context context;
    public RewardAdCallback listener;
    public VolleyQueue config;

    /**
     * When set, a request that does not start a load clears the flag and calls listener.onAdOpened
     * once.
     */
    public boolean showOnRetry = false;
    public boolean isAdShowing;
    /** Hears the reward of the shown ad (an AppInit of kind 24). */
    public com.google.android.gms.ads.OnUserEarnedRewardListener rewardedAdCallback;

    public final boolean isAdLoaded() {
        
        Logger4.info(TAG, "isAdLoaded: ");
        
        if (rewardedAd != null) {
            Logger4.info(TAG, "isAdLoaded: isLoadedRewarded: TRUE");
            return (true);
        } else {
            Logger4.info(TAG, "isAdLoaded: isLoadedRewarded: FALSE");
            return (false);
        }
    }

    public final void requestRewardedAd() {
        Logger4.info(TAG, "requestNewRewardedVideoAd: ");
        Logger4.info(TAG, "Has purchased pro ? " + AdMobManager.getInstance().isPurchaseAdFree());
        Logger4.info(TAG, "Is loading process ?: " + isLoading);

        // The null check on adUnitId comes before isEmpty, so a null id refuses the request
        // instead of throwing.
        if ((!AdMobManager.getInstance().isPurchaseAdFree()) &&
                (AdMobManager.getInstance().canRequestAds()) &&
                (NetworkUtil.isAvailable(this.context)) &&
                (!isAdLoaded()) &&
                (!isLoading) &&
                (adUnitId != null) && (!adUnitId.isEmpty())) {
            Logger4.info(TAG, "requestNewRewardedVideoAd: Load Add request accept.... ");
            Logger4.info(TAG, "requestNewRewardedVideoAd: Load Add request with new Object created....of Rewarded Video..");
            isLoading = true;

            RewardedAd.load(this.context,
                    this.adUnitId,
                    AdMobManager.getInstance().getAdRequest(),
                    this.loadCallback != null ? loadCallback : (this.loadCallback = new RewardedLoadHandler(this)));
            return;
        }

        // Logs a refusal reason, checking in order: ad-free purchase, request permission, an
        // already held ad and the network.
        if (AdMobManager.getInstance().isPurchaseAdFree()) {
            Logger4.warn(TAG, "ALREADY PRO USER");
        } else if (!AdMobManager.getInstance().canRequestAds()) {
            Logger4.info(TAG, "CAN'T REQUEST ADS");
        } else if (isAdLoaded()) {
            Logger4.warn(TAG, "ALREADY AD LOADED");
        } else if (!NetworkUtil.isAvailable(this.context)) {
            Logger4.warn(TAG, "CONTEXT GETTING NULL.");
        } else {
            if ((adUnitId == null) || (adUnitId.isEmpty())) {
                Logger4.warn(TAG, "REWARDED VIDEO STRING GETTING NULL OR EMPTY.");
            } else if (loadCallback == null) {
                Logger4.warn(TAG, "rewardedAdLoadCallback GETTING NULL.");
            } else {
                Logger4.warn(TAG, "AdRequest GETTING NULL.");
            }
        }

        Logger4.info(TAG, "requestNewRewardedVideoAd: isDirectRewardedAdShowOnRetry --> " + this.showOnRetry);

        // Reached only when no load was started, because a started load returns above.
        if (this.showOnRetry) {
            this.showOnRetry = false;
            if (this.listener != null) {
                String RV = AdMobManager.getInstance().adNetworkName;
                this.listener.onAdOpened();
            }
        }
    }

}
