package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** Hears that the consent information could not be updated and ends the gathering with the error. */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentListener callback;

    public ConsentFailureListener(ConsentListener callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        callback.onConsentGatheringComplete(formError);
    }
}
