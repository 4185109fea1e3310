package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Loads and shows the rewarded ad. contentListener hears the load, loadCallback (an AdCallback)
 * hears the shown ad, and rewardListener hears the reward, which is kept in rewardItem.
 */
public final class RewardedAdHandler {
    private static final String TAG = "RewardedAdHandler";

    public Context context;
    public String adUnitId = "";
    public AdCallback loadCallback;
    public RewardedAdListener contentListener;
    public OnUserEarnedRewardListener rewardListener;
    public RewardedAd rewardedAd;
    public boolean loading;
    /** The last reward earned, or null. */
    public RewardItem rewardItem;

    /** Loaded means only that an ad is held. */
    public boolean isAdLoaded() {
        return rewardedAd != null;
    }

    /**
     * Requests a rewarded ad unless the app is ad free, consent forbids it, an ad is held or
     * loading, or there is no unit id or load listener.
     */
    public void loadAd() {
        AdManager adManager = AdManager.getInstance();
        if (adManager.isAppAdFree()) {
            Log.i(TAG, "loadAd: app is ad free");
        } else if (!adManager.canRequestAds()) {
            Log.i(TAG, "loadAd: can't request ads");
        } else if (isAdLoaded() || loading) {
            Log.i(TAG, "loadAd: already loaded or loading");
        } else if (adUnitId == null || adUnitId.isEmpty() || contentListener == null) {
            Log.i(TAG, "loadAd: no unit id or listener");
        } else {
            loading = true;
            RewardedAd.load(context, adUnitId, adManager.getAdRequest(), contentListener);
        }
    }

    /** Shows the held ad and returns true, or returns false when none is loaded. */
    public boolean show(Activity activity) {
        if (rewardedAd == null || AdManager.getInstance().isAppAdFree()) {
            return false;
        }
        rewardedAd.show(activity, rewardListener);
        return true;
    }
}
