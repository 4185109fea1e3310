package unnamed;

/**
 * Editor callbacks around playback of the design: an interstitial or reward ad was closed, or
 * the canvas layout has to be rebuilt.
 */
public interface AnimationListener {
    default void onAdClosed2() {
    }

    default void resetLayout() {
    }
}
