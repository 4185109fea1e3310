/*
 * Tracks device connectivity for BaseNetworkTracker. The constructor picks, by API level, either a
 * default-network callback on API 24 and up or a CONNECTIVITY_CHANGE broadcast receiver below it.
 * startListening and stopListening register and unregister whichever one was created.
 * getNetworkState returns a fresh NetworkStatus snapshot built from ConnectivityManager. Each
 * method repeats the same API 24 check, so it always uses the listener the constructor created and
 * never touches the null one.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public final class NetworkStateTracker extends BaseNetworkTracker {
    /**
     * Passed as the kind argument when creating the NetworkCallbackAdapter.
     */
    public static final int DEFAULT_INDEX = 0;
    public NetworkCallbackAdapter networkCallback;
    public final ConnectivityManager connectivityManager;
    public NetworkBroadcastReceiver connectivityReceiver;

    static {
        Logger.tag("NetworkStateTracker");
    }

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        // Reads this.context, which the superclass constructor has set before this line runs.
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService("connectivity");
        // API 24+ uses a default network callback, older versions a broadcast receiver
        if (Build.VERSION.SDK_INT >= 24) {
            this.networkCallback = new NetworkCallbackAdapter(this, DEFAULT_INDEX);
        } else {
            this.connectivityReceiver = new NetworkBroadcastReceiver(this, 2);
        }
    }

    @Override
    public final Object getNetworkState() {
        return readNetworkState();
    }

    @Override
    public final void startListening() {
        boolean api72 = Build.VERSION.SDK_INT >= 24;
        if (api72) {
            try {
                Logger.get().debug();
                ConnectivityManager connectivityManager = this.connectivityManager;
                NetworkCallbackAdapter networkCallback = this.networkCallback;
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } catch (IllegalArgumentException | SecurityException illegalArgumentException) {
                Logger.get().error(illegalArgumentException);
            }
        } else {
            Logger.get().debug();
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            context.registerReceiver(this.connectivityReceiver, intentFilter);
        }
    }

    @Override
    public final void stopListening() {
        boolean api72 = Build.VERSION.SDK_INT >= 24;
        if (api72) {
            try {
                Logger.get().debug();
                ConnectivityManager connectivityManager = this.connectivityManager;
                NetworkCallbackAdapter networkCallback = this.networkCallback;
                // Unregistering a callback that was never registered raises
                // IllegalArgumentException, which the catch below logs.
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException | SecurityException illegalArgumentException) {
                Logger.get().error(illegalArgumentException);
            }
        } else {
            Logger.get().debug();
            // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. Nothing here catches it, so this branch needs a prior
            // startListening.
            context.unregisterReceiver(this.connectivityReceiver);
        }
    }

    /**
     * Builds a snapshot from four independent queries. isConnected needs a non-null, connected
     * active NetworkInfo. isValidated needs API 23 or later and the validated capability on the
     * active network. isNotRoaming is false when there is no active network. For example, with no
     * active network the result is connected false, validated false, not roaming false, while
     * metered still comes from isActiveNetworkMetered.
     */
    public final NetworkStatus readNetworkState() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isActiveNetworkConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean newApi = Build.VERSION.SDK_INT >= 23;
        boolean isInternet = false;
        if (newApi) {
            try {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                // 16 = NET_CAPABILITY_VALIDATED
                if (networkCapabilities != null && networkCapabilities.hasCapability(16)) {
                    isInternet = true;
                }
            } catch (SecurityException securityException) {
                Logger.get().error(securityException);
            }
        } else {
            isInternet = false;
        }

        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();

        NetworkStatus networkStatus = new NetworkStatus();
        networkStatus.isConnected = isActiveNetworkConnected;
        networkStatus.isValidated = isInternet;
        networkStatus.isMetered = isActiveNetworkMetered;
        networkStatus.isNotRoaming = isNotRoaming;
        return networkStatus;
    }
}
