package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the app's Firebase Remote Config instance, which ATMApplication.onCreate sets up with
 * the XML defaults and a 12 hour fetch interval.
 */
public final class RemoteConfigManager {

    private static RemoteConfigManager instance;

    public FirebaseRemoteConfig remoteConfig;

    public static RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }
}
