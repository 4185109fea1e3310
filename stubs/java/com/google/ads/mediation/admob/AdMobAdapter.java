/*
 * Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (play-services-ads), which
 * is not on the class path. Requests name it only as the key of their network extras.
 */
package com.google.ads.mediation.admob;

/** Key class for AdMob network extras in an AdRequest. */
public final class AdMobAdapter {
}
