package unnamed;

import android.os.SystemClock;

/**
 * Countdown timer that shows an interstitial ad when it finishes.
 */
public final class AdTimer {

    // Timer settings
    public long delayMillis = 2000; // default delay (2 seconds)
    public final long stepMillis = 1000; // 1 second
    public final boolean enabled = true;

    // Time at which the countdown ends
    public long nextAllowedTime;

    // Pending delay, applied by restart()
    public long pendingDelay;

    // Handler to manage countdown
    public final CountdownHandler handler;

    // Reference to parent ad manager
    public final InterstitialAdManager adManager;

    public AdTimer(InterstitialAdManager adManager) {
        this.adManager = adManager;
        this.handler = new CountdownHandler(this);
    }

    /** Called when the countdown finishes. */
    public void onFinish() {
        // Any progress dialog is hidden first. The ad is shown only when the device is online and
        // the ad is loaded. Otherwise the callback is told to go ahead, and without a callback
        // nothing more happens.
        Logger4.info("xF", " onFinish : ");
        InterstitialAdManager manager = adManager;
        {
            if (manager.interstitialListener != null) {
                manager.interstitialListener.hideProgressDialog();
            }
            Logger4.info("xF", " showAd : ");
            if (NetworkUtil.isOnline(manager.activity)) {

                if (manager.interstitialAd != null && manager.adEvent != null && InterstitialAdManager.isAdValid(manager.interstitialAd)) {
                    manager.interstitialAd.show(manager.activity);
                    Logger4.info("xF", " showAd : interstitialAd : " + manager.adEvent.toString());
                } else if (manager.interstitialListener != null) {
                    Logger4.info("xF", " showAd : notLoadedYetGoAhead CALLBACK SEND");
                    manager.interstitialListener.notLoadedYetGoAhead();
                }
            } else if (manager.interstitialListener != null) {
                Logger4.info("xF", " showAd : notLoadedYetGoAhead CALLBACK SEND");
                manager.interstitialListener.notLoadedYetGoAhead();
            }
        }
    }

    /** Restart timer with new delay if needed. */
    public void restart() {
        // Does nothing unless a positive delay is pending. The pending value is reset to 0, so a
        // second call without a new delay is a no-op.
        if (this.pendingDelay > 0) {
            this.delayMillis = this.pendingDelay;
            // elapsedRealtime ignores wall-clock changes. A delay of 2000 at time 10000 gives a
            // deadline of 12000.
            this.nextAllowedTime = SystemClock.elapsedRealtime() + this.delayMillis;
            // The deadline is set before the message is sent.
            this.handler.sendMessage(this.handler.obtainMessage(1));
            this.pendingDelay = 0;
        }
    }
}
