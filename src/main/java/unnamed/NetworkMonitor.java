/*
 * Checks connectivity through a lazily supplied ConnectivityManager. Registration and
 * unregistration are queued as tasks on one serial executor, so they run one at a time in the
 * order requested.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.concurrent.Executor;

public final class NetworkMonitor implements NetworkObserver {

    /**
     * Static, so the tasks of every monitor share this one queue.
     */
    public static final Executor executor = AsyncTask.SERIAL_EXECUTOR;

    public final NetworkBroadcastReceiver refreshTask = new NetworkBroadcastReceiver(this, 4);

    public final Context context;

    public final com.bumptech.glide.util.GlideSuppliers.GlideSupplier connectivitySource;

    public final ToggleListener callback;

    /**
     * Volatile, so a write on one thread is visible to reads on any other.
     */
    public
    volatile boolean registered;

    public
    volatile boolean released;

    public NetworkMonitor(Context context, com.bumptech.glide.util.GlideSuppliers.GlideSupplier lazyProvider, ConnectivityListener listener) {
        // Only the application context is kept, so the monitor never holds on to a shorter-lived
        // one.
        this.context = context.getApplicationContext();
        this.connectivitySource = lazyProvider;
        this.callback = listener;
    }

    @Override
    public final boolean checkNetworkAsync() {
        NetworkRegistrationTask handler = new NetworkRegistrationTask(this, 0);
        executor.execute(handler);
        // Returns true at once, before the queued task has run.
        return true;
    }

    public final boolean isNetworkConnected() {
        boolean isConnected = true;
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) connectivitySource.get()).getActiveNetworkInfo();
        } catch (RuntimeException ex) {
            // Treat a failed lookup as connected.
            return isConnected;
        }
        // No active network counts as disconnected.
        if (networkInfo == null || !networkInfo.isConnected()) {
            isConnected = false;
        }
        return isConnected;
    }

    @Override
    public final void unregister() {
        NetworkRegistrationTask handler = new NetworkRegistrationTask(this, 1);
        executor.execute(handler);
    }
}
