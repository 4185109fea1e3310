package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton that holds the AdMob setup of the app: the context, the test device ids, the unit
 * ids, the ad-free state and the banner, interstitial and rewarded handlers. Ads are requested
 * only when consent allows it and the app is not ad free.
 */
public final class AdManager {
    private static final String TAG = "AdManager";

    public static AdManager instance;

    public Context context;
    public String rewardedAdLoadFailedMessage;
    public String rewardedAdShowFailedMessage;
    /** Handed to the request configuration when the shared request is first built. */
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    /** Whether the Mobile Ads SDK initialization was started. */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public AdRequest adRequest;

    public boolean forceEnableConsentForm = false;
    public String consentTestDeviceId = "";
    /** When true the test unit ids are taken instead of the real ones. */
    public boolean testAdEnabled = false;
    /** The user bought the ad-free version. */
    public boolean purchaseAdFree = false;
    /** The app itself is set up to show no ads. */
    public boolean adFreeFlag = false;
    public boolean pendingAdRequest = false;

    public BannerAdHandler bannerAdHandler;
    public String bannerAdUnitId = "";
    public InterstitialAdHandler interstitialAdHandler;
    public RewardedAdHandler rewardedAdHandler;
    public String rewardedAdUnitId = "";

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** Starts the Mobile Ads SDK once, on a background thread. Later calls do nothing. */
    public void initAdMob(final Context context) {
        Log.i(TAG, "initAdMob");
        if (initStarted.getAndSet(true)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(context);
            }
        }).start();
    }

    /**
     * True when the user bought the ad-free version or the app is set up without ads. Either one
     * keeps every ad from being requested.
     */
    public boolean isAppAdFree() {
        return purchaseAdFree || adFreeFlag;
    }

    /** Whether the consent state lets the app request ads. */
    public boolean canRequestAds() {
        return ConsentManager.getInstance(context).consentInformation.canRequestAds();
    }

    /**
     * The shared request. The test device ids go into the global request configuration the first
     * time, so ids added later are not seen.
     */
    public AdRequest getAdRequest() {
        if (!initStarted.get() && context != null) {
            initAdMob(context);
        }
        if (adRequest == null) {
            RequestConfiguration configuration = new RequestConfiguration.Builder()
                    .setTestDeviceIds(testDeviceIds)
                    .build();
            MobileAds.setRequestConfiguration(configuration);
            adRequest = new AdRequest.Builder().build();
        }
        return adRequest;
    }

    /** The interstitial handler, created once with every slot empty. */
    public InterstitialAdHandler getInterstitialAdHandler() {
        if (interstitialAdHandler == null) {
            interstitialAdHandler = new InterstitialAdHandler();
        }
        return interstitialAdHandler;
    }

    /** The rewarded handler, created once with no unit id. */
    public RewardedAdHandler getRewardedAdHandler() {
        if (rewardedAdHandler == null) {
            rewardedAdHandler = new RewardedAdHandler();
        }
        return rewardedAdHandler;
    }

    public boolean isRewardedAdLoaded() {
        return rewardedAdHandler != null && rewardedAdHandler.isAdLoaded();
    }

    /** Starts loading every interstitial slot that is set up, and the rewarded ad. */
    public void preloadAds() {
        if (interstitialAdHandler != null) {
            interstitialAdHandler.loadAds();
        }
        if (rewardedAdHandler != null) {
            rewardedAdHandler.loadAd();
        }
    }
}
