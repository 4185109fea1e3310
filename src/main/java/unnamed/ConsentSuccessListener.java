package unnamed;

import com.google.android.ump.ConsentInformation;

/**
 * Hears that the consent information is up to date and ends the consent gathering without an
 * error. It holds no activity, so it shows no form.
 */
public final class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentListener callback;

    public ConsentSuccessListener(ConsentListener callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        callback.onConsentGatheringComplete(null);
    }
}
