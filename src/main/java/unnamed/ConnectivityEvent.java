package unnamed;

import android.content.Context;

/**
 * A connectivity change to report to a listener: which source saw it, whether the device is now
 * connected, and the context used to look up the network type.
 */
public final class ConnectivityEvent {
    public final Context context;
    public final ConnectivityListener listener;
    public final int sourceId;
    public final boolean connected;

    public ConnectivityEvent(Context context, ConnectivityListener listener, int sourceId, boolean connected) {
        this.context = context;
        this.listener = listener;
        this.sourceId = sourceId;
        this.connected = connected;
    }
}
