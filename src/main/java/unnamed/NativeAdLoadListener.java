/*
 * Listens for native ad load results and logs them. When a load fails, it hides the ad container
 * and ad view unless other ads are still available; both views are held only so they can be hidden
 * on failure.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;

public final class NativeAdLoadListener
extends AdListener {
    public final NativeAdManager owner;
    /**
     * The constructor always sets this to false, so the failure path always checks the ad list.
     */
    public final boolean skipCheck;
    public final FrameLayout adContainer;
    public final View adView;

    public NativeAdLoadListener(NativeAdManager unifiedNativeAdHelper, FrameLayout frameLayout, LinearLayout linearLayout) {
        this.owner = unifiedNativeAdHelper;
        this.skipCheck = false;
        this.adContainer = frameLayout;
        this.adView = linearLayout;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError errorCode) {
        Logger4.logDebug("BF", "UnifiedNativeAdView onAdFailedToLoad():" + errorCode.getCode());
        // Codes 0 to 3 get a named log line; any other code gets only the numeric log line above.
        switch (errorCode.getCode()) {
            case 1: {
                Logger4.logInfo("BF", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INVALID_REQUEST");
                break;
            }
            case 0: {
                Logger4.logInfo("BF", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_INTERNAL_ERROR");
                break;
            }
            case 3: {
                Logger4.logInfo("BF", " UnifiedNativeAdView  onAdFailedToLoad : > ERROR_CODE_NO_FILL ");
                break;
            }
            case 2: {
                Logger4.logInfo("BF", "UnifiedNativeAdView onAdFailedToLoad : > ERROR_CODE_NETWORK_ERROR");
                break;
            }
        }
        if (this.skipCheck) return;
        // The views stay visible if the manager's ad list has entries; a null or empty list hides
        // them.
        ArrayList list = AdMobManager.getInstance().getAdvertiseList();
        if (list != null) {
            if (!list.isEmpty()) return;
        }
        NativeAdManager.hideParentViews(this.adView, this.adContainer);
    }

    @Override
    public final void onAdLoaded() {
        Logger4.logInfo("BF", "UnifiedNativeAdView onAdLoaded()");
        // Logs and then defers to the base listener; no views change on success.
        super.onAdLoaded();
    }
}
