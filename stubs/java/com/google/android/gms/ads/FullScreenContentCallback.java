/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls. Banner, interstitial and native requests answer "no fill";
 * a rewarded request fills, so a user can unlock one item by watching (see RewardedAd).
 */
package com.google.android.gms.ads;

/** Hears what happens to a full-screen ad while it is shown. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
