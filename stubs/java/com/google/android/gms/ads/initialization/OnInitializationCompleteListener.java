/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls; every ad request answers "no fill".
 */
package com.google.android.gms.ads.initialization;

/** Hears when initialization is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
