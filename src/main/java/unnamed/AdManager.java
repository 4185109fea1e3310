package unnamed;

/**
 * The banner handler of AdMobManager (its bannerHandler). AdMobManager.loadAdaptiveBannerAd
 * creates it on first use, and each banner's AnimatedAdListener holds it as owner.
 */
public final class AdManager {
}
