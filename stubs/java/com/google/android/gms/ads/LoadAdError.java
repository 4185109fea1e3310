/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls. Banner, interstitial and native requests answer "no fill";
 * a rewarded request fills, so a user can unlock one item by watching (see RewardedAd).
 */
package com.google.android.gms.ads;

/** The error a failed ad load reports. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
