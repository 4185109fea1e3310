/*
 * Reacts to AdMob banner events for one ad view. A load or a failure hides the loading layout. A
 * load while the ad-free purchase flag is set hides the whole ad container instead of showing the
 * ad. Each callback logs its event, passes it to the delegate listener when one is set, and then
 * calls the AdListener superclass. All state comes from the constructor and is final, so one
 * instance serves one ad view and its layouts.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Random;

public final class AnimatedAdListener extends AdListener {
    public final AdManager owner;
    public final AdListener delegate;
    public final LinearLayout loadingLayout;
    /**
     * Chooses whether onAdLoaded plays a random animation on the ad view; the only constructor
     * sets it to false.
     */
    public final boolean animationEnabled;
    public final AdView adView;
    public final FrameLayout adContainer;

    public AnimatedAdListener(AdManager adManager, LinearLayout linearLayout, AdView adView, FrameLayout adContainer) {
        this.owner = adManager;
        this.delegate = null;
        this.loadingLayout = linearLayout;
        this.animationEnabled = false;
        this.adView = adView;
        this.adContainer = adContainer;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        Logger4.debug("lF", "onAdClosed()");
        // The delegate is told before the superclass is called, the same order every callback here
        // keeps.
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        super.onAdClosed();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdMobManager.getInstance().getClass();
        Logger4.debug("lF", "onAdFailedToLoad: ");
        LinearLayout loadingLayout = this.loadingLayout;
        if (loadingLayout != null) {
            // INVISIBLE hides the loading layout but keeps its space, so the views around it do
            // not shift when loading ends.
            loadingLayout.setVisibility(View.INVISIBLE);
        }
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdFailedToLoad(loadAdError);
        }
        super.onAdFailedToLoad(loadAdError);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        Logger4.debug("lF", "onAdLoaded()");
        this.loadingLayout.setVisibility(View.INVISIBLE);
        // With the ad-free flag set, the loaded ad is never shown: the container becomes GONE and
        // takes no layout space at all.
        if (!AdMobManager.getInstance().isPurchaseAdFree()) {
            AdView adView = this.adView;
            if (this.animationEnabled) {
                AdManager adManager = this.owner;
                adManager.getClass();
                Logger4.debug("lF", " loadRandomAnimation : ");
                try {
                    Logger4.debug("lF", " randInt : ");
                    Random random = new Random();
                    // nextInt(8) gives 0 to 7, so adding 1 maps it onto cases 1 to 8 with equal
                    // odds; every case runs its animation for 700 ms, repeated once or twice.
                    switch (random.nextInt(8) + 1) {
                        case 1:
                            YoYo.with(Techniques.Flash).duration(700).repeat(1).playOn(adView);
                            break;
                        case 2:
                            YoYo.with(Techniques.FadeIn).duration(700).repeat(2).playOn(adView);
                            break;
                        case 3:
                            YoYo.with(Techniques.Landing).duration(700).repeat(1).playOn(adView);
                            break;
                        case 4:
                            YoYo.with(Techniques.FlipInX).duration(700).repeat(1).playOn(adView);
                            break;
                        case 5:
                            YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(adView);
                            break;
                        case 6:
                            YoYo.with(Techniques.BounceIn).duration(700).repeat(2).playOn(adView);
                            break;
                        case 7:
                            YoYo.with(Techniques.RubberBand).duration(700).repeat(2).playOn(adView);
                            break;
                        case 8:
                            YoYo.with(Techniques.StandUp).duration(700).repeat(2).playOn(adView);
                            break;
                    }
                } catch (Throwable th) {
                    // A failing animation is only printed, so the delegate and superclass below
                    // are still told about the load.
                    th.printStackTrace();
                }
            }
        } else {
            this.adContainer.setVisibility(View.GONE);
        }
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        super.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        Logger4.debug("lF", "onAdOpened()");
        AdListener adListener = this.delegate;
        if (adListener != null) {
            adListener.onAdOpened();
        }
        super.onAdOpened();
    }
}
