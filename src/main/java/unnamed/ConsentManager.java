package unnamed;

import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/** Singleton that holds the UMP consent information and builds its request parameters. */
public final class ConsentManager {
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    private ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /**
     * Plain parameters, or, when AdMobManager forces the consent form, parameters that place the
     * consent test device in the EEA.
     */
    public static ConsentRequestParameters buildRequestParameters(Context context) {
        AdMobManager adManager = AdMobManager.getInstance();
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        if (adManager.forceEnableConsentForm) {
            ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(context)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(adManager.consentTestDeviceId)
                    .build();
            builder.setConsentDebugSettings(debugSettings);
        }
        return builder.build();
    }
}
