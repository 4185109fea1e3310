package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Holds the interstitial slots of AdMobManager: card click, save, inside editor, a fourth and a
 * fifth. Each slot has its unit id, its preloaded ad, a loading flag, the InterstitialLoadCallback
 * that hears its load and the FullScreenAdCallback that hears it while shown. showInterstitialAd
 * picks a slot's ad into interstitialAd and starts the timer that shows it.
 */
public final class InterstitialAdManager {
    private static final String TAG = "xF";

    public Context context;
    public Activity activity;
    /** The caller of the last showInterstitialAd. */
    public AdListener2 interstitialListener;
    public AdEvent adEvent;
    /** Whether a dismissed or missing ad asks for a new one of its slot. */
    public boolean isRequiredNewInterstitial;
    /** The ad picked for the current show. */
    public InterstitialAd interstitialAd;
    public AdTimer timer;

    public String cardClickAdUnitId = "";
    public String saveAdUnitId = "";
    public String insideEditorAdUnitId = "";
    public String interstitial4AdUnitId = "";
    public String interstitial5AdUnitId = "";

    public InterstitialAd cardClickAd;
    public InterstitialAd saveAd;
    public InterstitialAd insideEditorAd;
    public InterstitialAd interstitial4Ad;
    public InterstitialAd interstitial5Ad;

    public boolean isCardClickAdLoading;
    public boolean isSaveAdLoading;
    public boolean isInsideEditorAdLoading;
    public boolean isInterstitial4AdLoading;
    public boolean isInterstitial5AdLoading;

    public FullScreenAdCallback cardClickCallback;
    public FullScreenAdCallback saveCallback;
    public FullScreenAdCallback insideEditorCallback;
    public FullScreenAdCallback interstitial4Callback;
    public FullScreenAdCallback interstitial5Callback;

    public InterstitialLoadCallback cardClickAdListener;
    public InterstitialLoadCallback saveAdListener;
    public InterstitialLoadCallback insideEditorAdListener;
    public InterstitialLoadCallback interstitial4AdListener;
    public InterstitialLoadCallback interstitial5AdListener;

    /** An ad can be shown once it is loaded. */
    public static boolean isAdValid(InterstitialAd interstitialAd) {
        return interstitialAd != null;
    }

    /** Starts every slot empty and not loading. */
    public void prepare() {
        Logger4.info(TAG, " prepare : ");
        interstitialAd = null;
        cardClickAd = null;
        saveAd = null;
        insideEditorAd = null;
        interstitial4Ad = null;
        interstitial5Ad = null;
        isCardClickAdLoading = false;
        isSaveAdLoading = false;
        isInsideEditorAdLoading = false;
        isInterstitial4AdLoading = false;
        isInterstitial5AdLoading = false;
    }

    /** A new timer for the current show; any running one is stopped first. */
    public void createTimer() {
        if (timer != null) {
            timer.handler.removeMessages(1);
        }
        timer = new AdTimer(this);
    }

    /**
     * Requests an ad for the event's slot unless the app is ad free, consent or the network forbid
     * it, the slot holds an ad or a request, or the slot has no unit id or load callback.
     */
    public void requestNewInterstitialAd(AdEvent adEvent) {
        Logger4.info(TAG, " requestNewInterstitialAd : " + adEvent);
        AdMobManager adMobManager = AdMobManager.getInstance();
        if (adEvent == null || adMobManager.isPurchaseAdFree() || !NetworkUtil.isAvailable(context)
                || !adMobManager.canRequestAds()) {
            Logger4.info(TAG, " requestNewInterstitialAd : request not allowed");
            return;
        }
        switch (adEvent) {
            case CARD_CLICK:
                if (cardClickAd == null && !isCardClickAdLoading) {
                    isCardClickAdLoading = load(cardClickAdUnitId, cardClickAdListener);
                }
                break;
            case SAVE:
                if (saveAd == null && !isSaveAdLoading) {
                    isSaveAdLoading = load(saveAdUnitId, saveAdListener);
                }
                break;
            case INSIDE_EDITOR:
                if (insideEditorAd == null && !isInsideEditorAdLoading) {
                    isInsideEditorAdLoading = load(insideEditorAdUnitId, insideEditorAdListener);
                }
                break;
            case INTERSTITIAL_4:
                if (interstitial4Ad == null && !isInterstitial4AdLoading) {
                    isInterstitial4AdLoading = load(interstitial4AdUnitId, interstitial4AdListener);
                }
                break;
            case INTERSTITIAL_5:
                if (interstitial5Ad == null && !isInterstitial5AdLoading) {
                    isInterstitial5AdLoading = load(interstitial5AdUnitId, interstitial5AdListener);
                }
                break;
            default:
                break;
        }
    }

    /** Returns whether a request was made. */
    private boolean load(String adUnitId, InterstitialLoadCallback loadCallback) {
        if (loadCallback == null || adUnitId == null || adUnitId.isEmpty()) {
            Logger4.info(TAG, " load : no unit id or load callback");
            return false;
        }
        InterstitialAd.load(context, adUnitId, AdMobManager.getInstance().getAdRequest(), loadCallback);
        return true;
    }
}
