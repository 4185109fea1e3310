package unnamed;

import com.google.android.ump.FormError;

/** Hears the end of the UMP consent gathering, with the form error or null. */
public interface ConsentListener {
    void onConsentGatheringComplete(FormError formError);
}
