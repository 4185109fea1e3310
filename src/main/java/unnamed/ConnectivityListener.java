package unnamed;

/**
 * Told when the network comes or goes: the id of the source that noticed, whether there is a
 * connection, and whether it is a fast one (Wi-Fi or a fast mobile type). By default only the
 * connected state is passed on.
 */
public interface ConnectivityListener extends ToggleListener {
    default void onConnectivityChanged(int sourceId, boolean connected, boolean fastConnection) {
        onStateChanged(connected);
    }
}
