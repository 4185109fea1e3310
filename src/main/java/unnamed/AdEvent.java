package unnamed;

/** The place an interstitial ad is shown for; each has its own preloaded slot in InterstitialAdManager. */
public enum AdEvent {
    CARD_CLICK,
    SAVE,
    INSIDE_EDITOR,
    INTERSTITIAL_4,
    INTERSTITIAL_5
}
