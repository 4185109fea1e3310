package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Hears a full-screen ad while it is shown. Kinds 0 to 4 serve an InterstitialAdHandler slot (0
 * fifth, 1 fourth, 2 save, 3 inside editor, 4 card click); any other kind serves a
 * RewardedAdHandler. The owner must match the kind.
 */
public final class AdCallback extends FullScreenContentCallback {
    private static final String TAG = "AdCallback";

    public final Object owner;
    public final int kind;

    public AdCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * A dismissed interstitial is dropped from its slot, so it is never shown twice. A dismissed
     * rewarded ad is dropped and the next one is requested.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        Log.i(TAG, "onAdDismissedFullScreenContent: kind " + kind);
        switch (kind) {
            case 0:
                ((InterstitialAdHandler) owner).fifthAd = null;
                break;
            case 1:
                ((InterstitialAdHandler) owner).fourthAd = null;
                break;
            case 2:
                ((InterstitialAdHandler) owner).saveAd = null;
                break;
            case 3:
                ((InterstitialAdHandler) owner).insideEditorAd = null;
                break;
            case 4:
                ((InterstitialAdHandler) owner).cardClickAd = null;
                break;
            default:
                RewardedAdHandler handler = (RewardedAdHandler) owner;
                handler.rewardedAd = null;
                handler.loadAd();
                break;
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.i(TAG, "onAdFailedToShowFullScreenContent: kind " + kind + " " + adError);
    }
}
