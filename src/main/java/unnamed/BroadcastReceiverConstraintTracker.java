/*
 * Base for trackers driven by system broadcasts: startTracking registers the one receiver field
 * against the filter a subclass builds in createIntentFilter, and stopTracking unregisters that
 * same receiver, so the two calls must alternate, start first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class BroadcastReceiverConstraintTracker extends BaseNetworkTracker {
    static {
        Logger2.createTag("BrdcstRcvrCnstrntTrckr");
    }

    public final NetworkBroadcastReceiver receiver = new NetworkBroadcastReceiver(this, 1);

    public BroadcastReceiverConstraintTracker(
        final Context applicationContext, final TaskExecutor taskExecutor) {
        super(applicationContext, taskExecutor);
    }

    public abstract void onBroadcastReceived(final Intent intent);

    public abstract IntentFilter createIntentFilter();

    @Override
    public final void startTracking() {
        Logger2 logger = Logger2.get();
        getClass().getSimpleName().concat(": registering receiver");
        logger.debug();
        this.context.registerReceiver(this.receiver, this.createIntentFilter());
    }

    @Override
    public final void stopTracking() {
        Logger2 logger = Logger2.get();
        getClass().getSimpleName().concat(": unregistering receiver");
        logger.debug();
        // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on startTracking having run before.
        this.context.unregisterReceiver(this.receiver);
    }
}
