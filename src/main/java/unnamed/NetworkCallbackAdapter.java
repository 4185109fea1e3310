/*
 * Network callback whose constructor type picks its role. Type 0 serves a NetworkStateTracker:
 * when capabilities change or the network is lost, it rereads the tracker's current state and
 * passes it to updateState. Type 1 posts a RunnableDispatcher to the UI thread with true when a
 * network becomes available. Any type other than 0 posts one with false when the network is lost.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.Objects;
import com.bumptech.glide.util.Util;

public final class NetworkCallbackAdapter extends ConnectivityManager.NetworkCallback {
  public final int type;
  public final Object state;

  public NetworkCallbackAdapter(Object state, int type) {
    super();
    this.type = type;
    this.state = state;
  }

  @Override
  public void onAvailable(Network network) {
    switch (this.type) {
      case 1:
        // Glide's postOnUiThread moves the work from the connectivity callback thread onto the
        // main thread.
        Util.postOnUiThread(new RunnableDispatcher(0, this, true));
        break;
      default:
        super.onAvailable(network);
        break;
    }
  }

  @Override
  public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
    switch (this.type) {
      case 0:
        Logger2 logger2 = Logger2.get();
        int i = NetworkStateTracker.DEFAULT_INDEX;
        Objects.toString(networkCapabilities);
        logger2.debug();
        NetworkStateTracker networkStateTracker = (NetworkStateTracker) this.state;
        // The capabilities passed in are not used; the state is read again from the tracker.
        networkStateTracker.updateState(networkStateTracker.getCurrentState());
        break;
      default:
        super.onCapabilitiesChanged(network, networkCapabilities);
        break;
    }
  }

  @Override
  public final void onLost(Network network) {
    switch (this.type) {
      case 0:
        Logger2 logger2 = Logger2.get();
        int i = NetworkStateTracker.DEFAULT_INDEX;
        logger2.debug();
        NetworkStateTracker networkStateTracker = (NetworkStateTracker) this.state;
        networkStateTracker.updateState(networkStateTracker.getCurrentState());
        break;
      default:
        Util.postOnUiThread(new RunnableDispatcher(0, this, false));
        break;
    }
  }
}
