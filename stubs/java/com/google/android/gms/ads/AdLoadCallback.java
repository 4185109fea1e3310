/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls. Banner, interstitial and native requests answer "no fill";
 * a rewarded request fills, so a user can unlock one item by watching (see RewardedAd).
 */
package com.google.android.gms.ads;

/** Hears the result of loading one full-screen ad. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
