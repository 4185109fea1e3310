package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads an anchored adaptive banner into a container. The container is hidden when the app is ad
 * free, consent forbids ads, there is no unit id, or the load fails.
 */
public final class BannerAdHandler {
    public AdView adView;

    public void loadBanner(final FrameLayout container, Activity activity, String adUnitId) {
        if (container == null) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        if (adManager.isAppAdFree() || !adManager.canRequestAds() || adUnitId == null || adUnitId.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density));
        AdView view = new AdView(activity);
        view.setAdUnitId(adUnitId);
        view.setAdSize(adSize);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                container.setVisibility(View.GONE);
            }
        });
        container.removeAllViews();
        container.addView(view);
        adView = view;
        view.loadAd(adManager.getAdRequest());
    }
}
