/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not on the class path.
 * It keeps the members the app calls; every ad request answers "no fill".
 */
package com.google.android.gms.ads;

/** The media (image or video) of a native ad. */
public interface MediaContent {
    boolean hasVideoContent();
}
