/*
 * Checks the not-roaming network constraint for scheduled work: a work spec is tracked when its
 * required network type is NOT_ROAMING, and isConstraintMet returns true when the NetworkStatus
 * fails that constraint.
 */
package unnamed;

import android.os.Build;

public final class NetworkNotRoamingController extends BaseConstraintController {
    static {
        Logger2.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean isNetworkNotRoaming(WorkSpecRecord workSpec) {

        return workSpec.constraints.requiredNetworkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConstraintMet(Object value) {
        NetworkStatus state = (NetworkStatus) value;
        boolean unmet = true;
        if (Build.VERSION.SDK_INT < 24) {
            // Roaming state is not reported before API 24, only connectivity is checked
            Logger2.get().debug();
            return !state.isConnected;
        }
        // Connected and not roaming gives false; disconnected or roaming gives true.
        return (!state.isConnected || !state.isNotRoaming) ? unmet : false;
    }

    public NetworkNotRoamingController(BaseNetworkTracker tracker) {
        super(tracker);
    }
}
