package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Hears the load of one interstitial slot. kind 0 is card click, 1 the fifth slot, 2 the fourth,
 * 3 save, and any other value inside editor. A loaded ad gets the slot's AdCallback.
 */
public final class AdListener extends InterstitialAdLoadCallback {
    private static final String TAG = "InterstitialAdHandler";

    public final InterstitialAdHandler owner;
    public final int kind;

    public AdListener(InterstitialAdHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        Log.i(TAG, "onAdLoaded: kind " + kind);
        InterstitialAdHandler handler = owner;
        switch (kind) {
            case 0:
                handler.cardClickAdLoading = false;
                handler.cardClickAd = ad;
                ad.setFullScreenContentCallback(handler.cardClickAdCallback);
                break;
            case 1:
                handler.fifthAdLoading = false;
                handler.fifthAd = ad;
                ad.setFullScreenContentCallback(handler.fifthAdCallback);
                break;
            case 2:
                handler.fourthAdLoading = false;
                handler.fourthAd = ad;
                ad.setFullScreenContentCallback(handler.fourthAdCallback);
                break;
            case 3:
                handler.saveAdLoading = false;
                handler.saveAd = ad;
                ad.setFullScreenContentCallback(handler.saveAdCallback);
                break;
            default:
                handler.insideEditorAdLoading = false;
                handler.insideEditorAd = ad;
                ad.setFullScreenContentCallback(handler.insideEditorAdCallback);
                break;
        }
    }

    /** The slot is left empty; a later loadAds asks again. */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(TAG, "onAdFailedToLoad: kind " + kind + " " + loadAdError);
        InterstitialAdHandler handler = owner;
        switch (kind) {
            case 0:
                handler.cardClickAdLoading = false;
                handler.cardClickAd = null;
                break;
            case 1:
                handler.fifthAdLoading = false;
                handler.fifthAd = null;
                break;
            case 2:
                handler.fourthAdLoading = false;
                handler.fourthAd = null;
                break;
            case 3:
                handler.saveAdLoading = false;
                handler.saveAd = null;
                break;
            default:
                handler.insideEditorAdLoading = false;
                handler.insideEditorAd = null;
                break;
        }
    }
}
