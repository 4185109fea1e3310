package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial slots of the app: card click, save, inside editor, a fourth and a fifth.
 * Each slot has a unit id, its loaded ad, a loading flag, the AdListener that hears its load and
 * the AdCallback that hears it while shown.
 */
public final class InterstitialAdHandler {
    private static final String TAG = "InterstitialAdHandler";

    public Context context;

    public String cardClickAdUnitId = "";
    public String saveAdUnitId = "";
    public String insideEditorAdUnitId = "";
    public String fourthAdUnitId = "";
    public String fifthAdUnitId = "";

    public InterstitialAd cardClickAd;
    public InterstitialAd saveAd;
    public InterstitialAd insideEditorAd;
    public InterstitialAd fourthAd;
    public InterstitialAd fifthAd;

    public boolean cardClickAdLoading;
    public boolean saveAdLoading;
    public boolean insideEditorAdLoading;
    public boolean fourthAdLoading;
    public boolean fifthAdLoading;

    public AdCallback cardClickAdCallback;
    public AdCallback saveAdCallback;
    public AdCallback insideEditorAdCallback;
    public AdCallback fourthAdCallback;
    public AdCallback fifthAdCallback;

    public AdListener cardClickAdListener;
    public AdListener saveAdListener;
    public AdListener insideEditorAdListener;
    public AdListener fourthAdListener;
    public AdListener fifthAdListener;

    /** Starts every slot empty and not loading. */
    public void prepare() {
        Log.i(TAG, "prepare");
        cardClickAd = null;
        saveAd = null;
        insideEditorAd = null;
        fourthAd = null;
        fifthAd = null;
        cardClickAdLoading = false;
        saveAdLoading = false;
        insideEditorAdLoading = false;
        fourthAdLoading = false;
        fifthAdLoading = false;
    }

    /**
     * Requests an ad for each slot that has a listener and a unit id and holds no ad and no
     * request yet. Nothing is requested for an ad-free app or without consent.
     */
    public void loadAds() {
        AdManager adManager = AdManager.getInstance();
        if (adManager.isAppAdFree() || !adManager.canRequestAds()) {
            Log.i(TAG, "loadAds: ads not allowed");
            return;
        }
        if (cardClickAd == null && !cardClickAdLoading) {
            cardClickAdLoading = load(cardClickAdUnitId, cardClickAdListener);
        }
        if (saveAd == null && !saveAdLoading) {
            saveAdLoading = load(saveAdUnitId, saveAdListener);
        }
        if (insideEditorAd == null && !insideEditorAdLoading) {
            insideEditorAdLoading = load(insideEditorAdUnitId, insideEditorAdListener);
        }
        if (fourthAd == null && !fourthAdLoading) {
            fourthAdLoading = load(fourthAdUnitId, fourthAdListener);
        }
        if (fifthAd == null && !fifthAdLoading) {
            fifthAdLoading = load(fifthAdUnitId, fifthAdListener);
        }
    }

    /** Returns whether a request was made. */
    private boolean load(String adUnitId, AdListener listener) {
        if (listener == null || adUnitId == null || adUnitId.isEmpty()) {
            return false;
        }
        InterstitialAd.load(context, adUnitId, AdManager.getInstance().getAdRequest(), listener);
        return true;
    }
}
