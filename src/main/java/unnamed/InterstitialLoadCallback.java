/*
 * Receives Google Mobile Ads interstitial load results for one of five ad slots owned by an
 * InterstitialAdManager, chosen by kind. A successful load stores the ad in the slot's field,
 * clears the slot's loading flag and binds a FullScreenAdCallback that is created once per slot. A
 * failed load clears the flag and the slot's ad, clears the manager's shared interstitialAd field,
 * and forwards the LoadAdError to the manager's interstitialListener.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    // selects the ad slot this callback serves
    public final int kind;
    /**
     * Shared by every callback instance. Each kind writes only its own slot's loading flag, ad and
     * callback fields, plus the common interstitialAd on failure.
     */
    public final InterstitialAdManager owner;

    public InterstitialLoadCallback(InterstitialAdManager interstitialAdManager,int kind){
        this.kind = kind;
        this.owner = interstitialAdManager;
    }

    /**
     * Kind maps to slot as 0 card click, 1 interstitial5, 2 interstitial4, 3 save. Every other
     * value, negatives included, falls to inside editor through the default branch.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind){
            case 0: {
                Logger4.log("xF", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click");
                String str = "xF";
                Logger4.log(str, " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_card_click \n loadAdError : " + loadAdError.toString());
                this.owner.isCardClickAdLoading = false;
                this.owner.cardClickAd = null;
                // The shared interstitialAd is nulled for every slot's failure, not only for a
                // slot that set it.
                this.owner.interstitialAd = null;
                // The listener is read at failure time, so a listener set or replaced after the
                // request started still receives the error.
                AdListener2 adListener2 = this.owner.interstitialListener;
                if (adListener2 != null) {
                    adListener2.onAdFailedToLoad(loadAdError);
                }
                return;
            }
            case 1: {
                Logger4.log("xF", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_5 \n loadAdError : " + loadAdError.toString());
                this.owner.isInterstitial5AdLoading = false;
                this.owner.interstitial5Ad = null;
                this.owner.interstitialAd = null;
                AdListener2 adListener22 = this.owner.interstitialListener;
                if (adListener22 != null) {
                    adListener22.onAdFailedToLoad(loadAdError);
                }
                return;
            }
            case 2: {
                Logger4.log("xF", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_4 \n loadAdError : " + loadAdError.toString());
                this.owner.isInterstitial4AdLoading = false;
                this.owner.interstitial4Ad = null;
                this.owner.interstitialAd = null;
                AdListener2 adListener23 = this.owner.interstitialListener;
                if (adListener23 != null) {
                    adListener23.onAdFailedToLoad(loadAdError);
                }
                return;
            }
            case 3: {
                Logger4.log("xF", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_save \n loadAdError : " + loadAdError.toString());
                this.owner.isSaveAdLoading = false;
                this.owner.saveAd = null;
                this.owner.interstitialAd = null;
                AdListener2 adListener24 = this.owner.interstitialListener;
                if (adListener24 != null) {
                    adListener24.onAdFailedToLoad(loadAdError);
                }
                return;
            }
            default: {
                Logger4.log("xF", " onAdFailedToLoad : getInstance_Of_InterstitialAdLoadCallback_inside_editor \n loadAdError : " + loadAdError.toString());
                this.owner.isInsideEditorAdLoading = false;
                this.owner.insideEditorAd = null;
                this.owner.interstitialAd = null;
                AdListener2 adListener25 = this.owner.interstitialListener;
                if (adListener25 != null) {
                    adListener25.onAdFailedToLoad(loadAdError);
                }
                return;
            }
        }
    }

    /**
     * Uses the same kind-to-slot mapping as onAdFailedToLoad. On success the loading flag is
     * cleared and the ad stored before the content callback is attached.
     */
    @Override
    public final void onAdLoaded(InterstitialAd obj) {
        InterstitialAd interstitialAd;
        String str = "xF";
        switch (this.kind){
            case 0: {
                interstitialAd = (InterstitialAd) obj;
                Logger4.log(str, " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_card_click");
                this.owner.isCardClickAdLoading = false;
                this.owner.cardClickAd = interstitialAd;
                // The callback is built only while the field is null and is reused on later loads.
                // Its kind numbers differ from the load kinds: card click 4, slot 5 0, slot 4 1,
                // save 2, inside editor 3.
                if (this.owner.cardClickCallback == null) {
                    this.owner.cardClickCallback = new FullScreenAdCallback(this.owner, 4);
                }

                interstitialAd.setFullScreenContentCallback(this.owner.cardClickCallback);
                return;
            }
            case 1: {
                interstitialAd = (InterstitialAd) obj;
                Logger4.log(str, " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_5");
                this.owner.isInterstitial5AdLoading = false;
                this.owner.interstitial5Ad = interstitialAd;
                if (this.owner.interstitial5Callback == null) {
                    this.owner.interstitial5Callback = new FullScreenAdCallback(this.owner, 0);
                }

                interstitialAd.setFullScreenContentCallback(this.owner.interstitial5Callback);
                return;
            }
            case 2: {
                interstitialAd = (InterstitialAd) obj;
                Logger4.log(str, " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_4");
                this.owner.isInterstitial4AdLoading = false;
                this.owner.interstitial4Ad = interstitialAd;
                if (this.owner.interstitial4Callback == null) {
                    this.owner.interstitial4Callback = new FullScreenAdCallback(this.owner, 1);
                }

                interstitialAd.setFullScreenContentCallback(this.owner.interstitial4Callback);
                return;
            }
            case 3:{
                interstitialAd = (InterstitialAd) obj;
                Logger4.log(str, " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_save");
                this.owner.isSaveAdLoading = false;
                this.owner.saveAd = interstitialAd;
                if (this.owner.saveCallback == null) {
                    this.owner.saveCallback = new FullScreenAdCallback(this.owner, 2);
                }

                interstitialAd.setFullScreenContentCallback(this.owner.saveCallback);
                return;
            }
            // Handles inside editor and any kind outside 0 to 3, and attaches a callback created
            // with kind 3.
            default: {
                interstitialAd = (InterstitialAd) obj;
                Logger4.log(str, " onAdLoaded : getInstance_Of_InterstitialAdLoadCallback_inside_editor");
                this.owner.isInsideEditorAdLoading = false;
                this.owner.insideEditorAd = interstitialAd;
                if (this.owner.insideEditorCallback == null) {
                    this.owner.insideEditorCallback = new FullScreenAdCallback(this.owner, 3);
                }

                interstitialAd.setFullScreenContentCallback(this.owner.insideEditorCallback);
                return;
            }
        }
    }
}
