package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Holds the remote config whose fetched values are activated once the fetch task succeeds.
 */
public final class ActivationHolder {
    public final FirebaseRemoteConfig config;

    public ActivationHolder(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
