/*
 * Relays full-screen ad events from the Google Mobile Ads SDK back to the manager that showed the
 * ad, with kind choosing both the manager type and the ad slot. Kinds 0 to 4 treat owner as an
 * InterstitialAdManager. On dismissal the matching slot and the shared interstitialAd are cleared,
 * a replacement of the same AdEvent is requested only when isRequiredNewInterstitial is set, and
 * interstitialListener hears onAdClosed. Any other kind treats owner as a RewardedAdManager, whose
 * ad is reloaded after every dismissal. Show failures clear nothing and only notify the listener.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Slot selector: 0 is INTERSTITIAL_5, 1 INTERSTITIAL_4, 2 SAVE, 3 INSIDE_EDITOR, 4 CARD_CLICK,
     * and any other value means the rewarded ad.
     */
    public final int kind;
    /**
     * Cast on every event to the manager type that kind implies, so a mismatched pair throws
     * ClassCastException at the first callback.
     */
    public final Object owner;

    public FullScreenAdCallback(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Object owner = this.owner;
        switch (kind) {
            // The slot field and interstitialAd are both cleared before any reload, so neither
            // still points at the dismissed ad when the new request starts.
            case 0: {
                Logger4.info("xF", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_5");
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                manager.interstitial5Ad = null;
                manager.interstitialAd = null;
                // The flag is reset before the request, so one dismissal triggers at most one
                // reload; when the flag is false, no new ad is requested here.
                if (manager.isRequiredNewInterstitial) {
                    manager.isRequiredNewInterstitial = false;
                    manager.requestNewInterstitialAd(AdEvent.INTERSTITIAL_5);
                }
                Logger4.info("xF", "onAdDismissedFullScreenContent : mInterstitialAd Closed");
                AdListener2 adListener = manager.interstitialListener;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                break;
            }
            // Same steps as kind 0, applied to interstitial4Ad and INTERSTITIAL_4.
            case 1: {
                Logger4.info("xF", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_4");
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                manager.interstitial4Ad = null;
                manager.interstitialAd = null;
                if (manager.isRequiredNewInterstitial) {
                    manager.isRequiredNewInterstitial = false;
                    manager.requestNewInterstitialAd(AdEvent.INTERSTITIAL_4);
                }
                Logger4.info("xF", "mInterstitialAd Closed");
                AdListener2 adListener = manager.interstitialListener;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                break;
            }
            // Same steps, applied to saveAd and the SAVE event.
            case 2: {
                Logger4.info("xF", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_save");
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                manager.saveAd = null;
                manager.interstitialAd = null;
                if (manager.isRequiredNewInterstitial) {
                    manager.isRequiredNewInterstitial = false;
                    manager.requestNewInterstitialAd(AdEvent.SAVE);
                }
                Logger4.info("xF", "mInterstitialAd Closed");
                AdListener2 adListener = manager.interstitialListener;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                break;
            }
            // Same steps, applied to insideEditorAd and INSIDE_EDITOR.
            case 3: {
                Logger4.info("xF", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_inside_editor");
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                manager.insideEditorAd = null;
                manager.interstitialAd = null;
                if (manager.isRequiredNewInterstitial) {
                    manager.isRequiredNewInterstitial = false;
                    manager.requestNewInterstitialAd(AdEvent.INSIDE_EDITOR);
                }
                Logger4.info("xF", "mInterstitialAd Closed");
                AdListener2 adListener = manager.interstitialListener;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                break;
            }
            case 4: {
                Logger4.info("xF", "onAdDismissedFullScreenContent: getInstance_Of_FullScreenContentCallback_card_click");
                InterstitialAdManager manager = (InterstitialAdManager) owner;
                manager.cardClickAd = null;
                manager.interstitialAd = null;
                // Unlike the other kinds, this one logs the reload flag's value before acting on
                // it.
                Logger4.info("xF", " onAdDismissedFullScreenContent : isRequiredNewInterstitial:" + manager.isRequiredNewInterstitial);
                if (manager.isRequiredNewInterstitial) {
                    manager.isRequiredNewInterstitial = false;
                    manager.requestNewInterstitialAd(AdEvent.CARD_CLICK);
                }
                Logger4.info("xF", "mInterstitialAd Closed");
                AdListener2 adListener = manager.interstitialListener;
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                break;
            }
            // Rewarded path. Unlike the interstitial kinds, no flag gates the reload here.
            default: {
                Logger4.info("EF", "onAdDismissedFullScreenContent: ");
                RewardedAdManager manager = (RewardedAdManager) owner;
                RewardAdCallback listener = manager.listener;
                if (listener != null) {
                    // The shown ad is spent before the close is told, so a screen that shows the
                    // ad again from its close handler finds none. Screens take the close under one
                    // of two names: onAdClicked (PreviewActivity, AnimatedVideoPreviewActivity, the
                    // home, the background lists) or onAdClosed2 (StickerPickerFragment,
                    // SlidingPanel, EditorFragment); each unlocks there if the reward was earned.
                    manager.rewardedAd = null;
                    listener.onAdClicked();
                    listener.onAdClosed2();
                } else {
                    Logger4.info("EF", "fullScreenContentCallback GETTING NULL.");
                }
                // This only has an effect when listener was null, since the branch above already
                // cleared rewardedAd otherwise.
                if (manager.rewardedAd != null) {
                    manager.rewardedAd = null;
                }
                // Runs whether or not a listener was attached, so a dismissed rewarded ad is
                // always followed by a new request.
                manager.requestRewardedAd();
                break;
            }
        }
    }

    /**
     * On a failed show the ad slot is left as it is and no reload is requested. The interstitial
     * kinds tell the listener to go ahead without the ad.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                Logger4.info("xF", " onAdFailedToShowFullScreenContent getInstance_Of_FullScreenContentCallback_5: ");
                AdListener2 adListener = ((InterstitialAdManager) owner).interstitialListener;
                if (adListener != null) {
                    adListener.notLoadedYetGoAhead();
                }
                break;
            }
            case 1: {
                Logger4.info("xF", " onAdFailedToShowFullScreenContent :getInstance_Of_FullScreenContentCallback_4 ");
                AdListener2 adListener = ((InterstitialAdManager) owner).interstitialListener;
                if (adListener != null) {
                    adListener.notLoadedYetGoAhead();
                }
                break;
            }
            case 2: {
                Logger4.info("xF", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_save");
                AdListener2 adListener = ((InterstitialAdManager) owner).interstitialListener;
                if (adListener != null) {
                    adListener.notLoadedYetGoAhead();
                }
                break;
            }
            case 3: {
                Logger4.info("xF", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_inside_editor");
                AdListener2 adListener = ((InterstitialAdManager) owner).interstitialListener;
                if (adListener != null) {
                    adListener.notLoadedYetGoAhead();
                }
                break;
            }
            case 4: {
                Logger4.info("xF", " onAdFailedToShowFullScreenContent : getInstance_Of_FullScreenContentCallback_card_click");
                AdListener2 adListener = ((InterstitialAdManager) owner).interstitialListener;
                if (adListener != null) {
                    adListener.notLoadedYetGoAhead();
                }
                break;
            }
            // A rewarded failure is reported only when both adError and the listener are non-null.
            // The report passes the SDK error together with the message held by the AdMobManager
            // singleton; otherwise the failure is only logged.
            default:
                Logger4.info("EF", " onAdFailedToShowFullScreenContent : ");
                if (adError != null) {
                    RewardAdCallback listener = ((RewardedAdManager) owner).listener;
                    if (listener != null) {
                        listener.onAdFailed(adError, AdMobManager.getInstance().rewardedAdShowFailedMessage);
                    }
                }
                break;
        }
    }
}
