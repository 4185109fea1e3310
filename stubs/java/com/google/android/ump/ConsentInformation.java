/*
 * Stand-in for Google's User Messaging Platform (UMP) SDK, which is not on the class path. It keeps
 * the members the app calls; every consent request answers that no consent form is needed.
 */
package com.google.android.ump;

import android.app.Activity;

/** The consent state of this app and device, and the request that updates it. */
public interface ConsentInformation {
    /** Values of getConsentStatus. */
    class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener successListener,
                                  OnConsentInfoUpdateFailureListener failureListener);

    int getConsentStatus();

    boolean canRequestAds();

    boolean isConsentFormAvailable();

    /** Hears that the consent information is up to date. */
    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Hears that the consent information could not be updated. */
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
