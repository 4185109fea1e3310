package unnamed;

/**
 * The stock video picker's host listener: the background video screen that opened the picker
 * and hears its interstitial and rewarded-ad events.
 */
public interface AdEventListener extends AdListener2 {
    /** The user asked for a rewarded ad (to unlock a pro video). */
    void onRewardedAdRequested();

    /** No caller in the app; the background video screen leaves it empty. */
    void w0();
}
