package unnamed;

import android.util.Log;

import com.google.android.ump.FormError;

/**
 * A callback whose kind says what value holds. Kind 22 holds the AdManager and hears the end of
 * the consent gathering. Kind 1 is the analytics slot of AppConfig and holds nothing.
 */
public final class DispatchCallback {
    public final int kind;
    public Object value;

    public DispatchCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public DispatchCallback(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /** Only logs: any error first, then whether ads may be requested. */
    public void onConsentGatheringComplete(FormError formError) {
        if (formError != null) {
            Log.i("pF", " ** consentGatheringComplete: Getting Error  --> ");
            Log.i("pF", formError.getErrorCode() + ": " + formError.getMessage());
        }
        AdManager adManager = (AdManager) value;
        if (ConsentManager.getInstance(adManager.context).consentInformation.canRequestAds()) {
            Log.i("pF", " ** consentGatheringComplete:  canRequestAds TRUE--> ");
        } else {
            Log.i("pF", " ** consentGatheringComplete: canRequestAds FALSE --> ");
        }
    }
}
