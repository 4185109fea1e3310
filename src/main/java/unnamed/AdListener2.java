package unnamed;

import com.google.android.gms.ads.LoadAdError;

/**
 * The screen that asked AdMobManager for an interstitial: it shows and hides a progress dialog
 * while the ad is about to show, and goes ahead when the ad closes or none is loaded.
 */
public interface AdListener2 {
    void showProgressDialog();

    void hideProgressDialog();

    void notLoadedYetGoAhead();

    void onAdClosed();

    void onAdFailedToLoad(LoadAdError loadAdError);
}
