/*
 * Fills a host FrameLayout with a native ad, either a live ad from the Google Mobile Ads SDK or an
 * in-house promotion built from an AppItem that AdMobManager supplies. refreshAd is the entry
 * point. It inflates the home layout and fills it with a shuffled AppItem. Unless isShowHomeAdOnly
 * is set, it then replaces that with a cached live ad and asks requestNewNativeAd for another.
 * displayLiveNative picks a layout by ad type and by whether the ad names an advertiser, and the
 * static populate methods bind the ad's assets to that layout's views. The instance fields are
 * public and shared by these calls, and activity is used without a null check when layouts are
 * inflated.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class NativeAdManager {

    /**
     * Type code that none of the cases 1 to 3 handle: displayLiveNative leaves the layout id at 0,
     * so inflation fails, and populateNativeAds does nothing with it.
     */
    public static final int NO_TYPE = 0;

    public Activity activity;
    /**
     * Cached live ads, held in a raw list; refreshAd casts each element it reads to NativeAd.
     */
    public ArrayList nativeAds;
    /**
     * One builder is reused for every load, so requestNewNativeAd sets the listeners and options
     * on it again before each build.
     */
    public AdLoader.Builder adLoaderBuilder;
    /**
     * Queue of indexes into nativeAds. refreshAd shows the ad at its head and then removes that
     * head, and requestNewNativeAd starts a load only while the queue holds fewer than 3 entries.
     */
    public ArrayList recentlyUpdated;

    /**
     * Note the argument order (secondary first, then primary), which is the reverse of
     * displayLiveNative's; either argument may be null and is then skipped.
     */
    public static void hideParentViews(View secondaryLayout, FrameLayout primaryLayout) {
        Logger4.info("BF", " hideNativeParentView : ");
        if (primaryLayout != null) {
            primaryLayout.setVisibility(View.GONE);
        }

        if (secondaryLayout != null) {
            secondaryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of eight YoYo techniques with equal chance and plays it for 700 ms, repeated once
     * or twice depending on the technique. Any exception is printed and swallowed, so a failed
     * animation never stops the ad from being shown.
     */
    public static void playRandomAnimation(NativeAdView adView) {
        Logger4.info("BF", " loadRandomAnimation : ");
        int randNumber;
        try {
            // randInt is inclusive at both ends, so 1..8 reaches every case and no default branch
            // is needed.
            randNumber = randInt(1, 8);
            switch (randNumber) {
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
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an ad to the large layouts (types 2 and 3). It looks up each asset view by id,
     * registers it with the NativeAdView so the SDK can handle clicks on it, fills the text, and
     * shows or hides each optional asset. Unlike the small variants, it does not null-check what
     * findViewById returns, so the layout must contain every one of these ids or a
     * NullPointerException follows.
     */
    public static void populateCommonAdView(NativeAd nativeAd, NativeAdView adView, boolean finalAnimation) {
        Logger4.info("BF", " populateCommonUnifiedNativeAdView : ");
        MediaView mediaView = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_media);
        // Media content is set only for video ads; for other ads the MediaView is still registered
        // but gets no content here.
        if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().hasVideoContent()) {
            Logger4.info("BF", " populateCommonUnifiedNativeAdView : nativeAd hasVideoContent !!");
            mediaView.setMediaContent(nativeAd.getMediaContent());
        } else
            Logger4.info("BF", " populateCommonUnifiedNativeAdView : nativeAd has not VideoContent !!");

        RelativeLayout layNativeLogo = adView.findViewById(com.calnodor.animation.video.maker.R.id.layNativeLogo);
        ProgressBar progressBar = adView.findViewById(com.calnodor.animation.video.maker.R.id.progressBar);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline));
        adView.setBodyView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body));
        adView.setCallToActionView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_price));
        adView.setStarRatingView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars));
        adView.setStoreView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // The loading spinner is hidden as soon as the assets are bound, whichever assets the ad
        // turns out to have.
        progressBar.setVisibility(View.GONE);

        // A missing icon hides both the icon and its surrounding logo container, so no empty frame
        // is left.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            layNativeLogo.setVisibility(View.GONE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            layNativeLogo.setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);

        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // When a store is present, the view shows a fixed Google Play badge drawable rather than
        // the store text the ad supplies.
        if (nativeAd.getStore() == null) {
            Logger4.info("BF", "populateCommonUnifiedNativeAdView : nativeAd.getStore()= NULL");
            adView.getStoreView().setVisibility(View.GONE);

        } else {
            Logger4.info("BF", " populateCommonUnifiedNativeAdView : nativeAd.getStore()");
            ((ImageView) adView.getStoreView()).setImageResource(com.calnodor.animation.video.maker.R.drawable.ob_admob_ad_google_play);
            adView.getStoreView().setVisibility(View.VISIBLE);
        }

        // The star rating is Double-valued in the SDK; it is shown as a float on the RatingBar and
        // hidden when the ad has none.
        if (nativeAd.getStarRating() == null) {
            Logger4.info("BF", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()= NULL");
            adView.getStarRatingView().setVisibility(View.GONE);

        } else {
            Logger4.info("BF", " populateCommonUnifiedNativeAdView : nativeAd.getStarRating()");
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The animation starts before setNativeAd, on the view that is already populated.
        if (finalAnimation) {
            playRandomAnimation(adView);
        }

        // Called last, so every asset view registered above is in place when the ad is attached to
        // the view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Dispatches on type: type 1 chooses the small install or small content binder, and types 2
     * and 3 use populateCommonAdView whatever isInstallNativeAd says. Any other type leaves the
     * view unbound, and setNativeAd is never called for it.
     */
    public static void populateNativeAds(int nativeAdType, boolean isInstallNativeAd, NativeAd drawableNativeAd, NativeAdView adView, boolean finalAnimation) {

        Logger4.info("BF", " populateNativeAds : ");
        switch (nativeAdType) {
            case 1:
                if (isInstallNativeAd) {
                    populateSmallInstallNativeAdView(drawableNativeAd, adView, finalAnimation);
                } else {
                    populateSmallContentNativeAdView(drawableNativeAd, adView, finalAnimation);
                }
                break;
            case 2:
            case 3:
                if (isInstallNativeAd) {
                    populateCommonAdView(drawableNativeAd, adView, finalAnimation);
                } else {
                    populateCommonAdView(drawableNativeAd, adView, finalAnimation);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Small layout binder used when the ad has no advertiser. Each asset is bound and registered
     * only if its id exists in the layout, so layouts that lack some views still work. Store and
     * rating are handled here, advertiser text is not.
     */
    private static void populateSmallInstallNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean finalAnimation) {
        Logger4.info("BF", " populateSmallInstallNativeAdView : ");
        RelativeLayout layNativeLogo = adView.findViewById(com.calnodor.animation.video.maker.R.id.layNativeLogo);

        if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline) != null) {
            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline)).setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline));
        }
        if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body) != null) {
            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body)).setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body));
        }
        if ((Button) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action) != null) {
            ((Button) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action));
        }

        // With no icon, the logo container collapses (GONE) but the icon only turns INVISIBLE, so
        // it keeps its space in the row.
        if (nativeAd.getIcon() == null) {
            if (layNativeLogo != null)
                layNativeLogo.setVisibility(View.GONE);
            if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon) != null)
                ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setVisibility(View.INVISIBLE);

        } else if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon) != null) {
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon));
            layNativeLogo.setVisibility(View.VISIBLE);
        }

        // A missing store keeps its space (INVISIBLE), whereas a missing rating below is collapsed
        // (GONE).
        if (nativeAd.getStore() == null) {
            if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store) != null)
                ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store)).setVisibility(View.INVISIBLE);
        } else if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store) != null) {
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store)).setImageResource(com.calnodor.animation.video.maker.R.drawable.ob_admob_ad_google_play);
            adView.setStoreView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store));
        }

        if (nativeAd.getStarRating() == null) {
            if ((RatingBar) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars) != null)
                ((RatingBar) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars)).setVisibility(View.GONE);
        } else if ((RatingBar) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars) != null) {
            ((RatingBar) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars)).setVisibility(View.VISIBLE);
            ((RatingBar) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars)).setRating(nativeAd.getStarRating().floatValue());
            adView.setStarRatingView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars));
        }

        if (finalAnimation) {
            playRandomAnimation(adView);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Small layout binder used when the ad names an advertiser. It binds the same headline, body,
     * button and icon as the install variant, then shows the advertiser text in place of store and
     * rating.
     */
    private static void populateSmallContentNativeAdView(NativeAd nativeAd, NativeAdView adView, boolean finalAnimation) {
        Logger4.info("BF", " populateSmallContentNativeAdView : ");
        RelativeLayout layNativeLogo = adView.findViewById(com.calnodor.animation.video.maker.R.id.layNativeLogo);

        if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline) != null) {
            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline)).setText(nativeAd.getHeadline());
            adView.setHeadlineView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline));
        }
        if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body) != null) {
            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body)).setText(nativeAd.getBody());
            adView.setBodyView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body));
        }
        if ((Button) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action) != null) {
            ((Button) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
            adView.setCallToActionView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action));
        }

        if (nativeAd.getIcon() == null) {
            if (layNativeLogo != null)
                layNativeLogo.setVisibility(View.GONE);

            if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon) != null)
                ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setVisibility(View.INVISIBLE);

        } else if ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon) != null) {
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setVisibility(View.VISIBLE);
            ((ImageView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon));
            layNativeLogo.setVisibility(View.VISIBLE);
        }

        // displayLiveNative routes here only when getAdvertiser() is non-null, so on that path the
        // hiding branch is reached only through a direct call with an advertiser-less ad.
        if (nativeAd.getAdvertiser() == null) {
            if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser) != null)
                ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser)).setVisibility(View.INVISIBLE);
        } else if ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser) != null) {

            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser)).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser)).setText(nativeAd.getAdvertiser());
            adView.setAdvertiserView(adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_advertiser));

        }

        if (finalAnimation) {
            playRandomAnimation(adView);
        }
        adView.setNativeAd(nativeAd);

    }

    /**
     * Returns a value in [min, max] inclusive. For example, randInt(0, 4) calls nextInt(5), which
     * gives 0..4, then adds 0. If max < min, the bound is 0 or negative and nextInt throws
     * IllegalArgumentException; refreshAd avoids this by calling it only with a non-empty list.
     */
    public static int randInt(int min, int max) {
        Logger4.info("BF", " randInt : ");
        Random random = new Random();
        // A new Random is created on every call.
        int randomNum = random.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    /**
     * Inflates the layout for the type, populates it with the ad, and swaps it into primaryLayout,
     * showing both containers. Any failure along the way hides both containers instead.
     */
    public final void displayLiveNative(FrameLayout primaryLayout, View secondaryLayout,
                                        NativeAd drawableNativeAd, int nativeAdType,
                                        boolean finalAnimation) {
        Logger4.info("BF", " displayLiveNative : ");

        try {
            Logger4.info("BF", " isInstallNativeAd : ");
            boolean isInstallNativeAd = false;
            // An ad with no advertiser counts as an install ad. A null ad leaves this false and
            // then fails while being populated, which ends in the catch below.
            if ((drawableNativeAd != null && drawableNativeAd.getAdvertiser() == null)) {
                isInstallNativeAd = true;
            }

            Logger4.info("BF", " getNativeAdLayout : ");
            int layoutResId = 0;
            // Only type 1 picks a different layout for install and content ads; types 2 and 3 pick
            // the same layout on both branches. For any other type, the id stays 0.
            switch (nativeAdType) {
                case 1:
                    if (isInstallNativeAd)
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_small_install_native;
                    else
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_small_content_native;
                    break;
                case 2:
                    if (isInstallNativeAd)
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_large_native;
                    else
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_large_native;
                    break;
                case 3:
                    if (isInstallNativeAd)
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_large_native_v2;
                    else
                        layoutResId = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_large_native_v2;
                    break;
            }
            // The view is inflated with no parent, so it has no layout params until addView
            // attaches it below.
            NativeAdView adView = (NativeAdView) (activity.getLayoutInflater()).inflate(layoutResId, null);
            ShimmerFrameLayout mShimmerViewContainer = adView.findViewById(com.calnodor.animation.video.maker.R.id.shimmer_view_container);
            // The shimmer placeholder is stopped unless AdMobManager's showAdsOnStart is set.
            if (mShimmerViewContainer != null && !AdMobManager.getInstance().showAdsOnStart) {
                Logger4.info("BF", " >>> displayLiveNative <<< : HideShimmer -> ");
                mShimmerViewContainer.hideShimmer();
            }

            populateNativeAds(nativeAdType, isInstallNativeAd, drawableNativeAd, adView, finalAnimation);

            // Clears whatever the container held before, such as the home ad that refreshAd just
            // added.
            primaryLayout.removeAllViews();
            primaryLayout.addView(adView);
            Logger4.info("BF", " showNativeParentView : ");
            primaryLayout.setVisibility(View.VISIBLE);
            if (secondaryLayout == null) {
                return;
            }
            secondaryLayout.setVisibility(View.VISIBLE);
        } catch (Throwable t) {
            hideParentViews(secondaryLayout, primaryLayout);
            t.printStackTrace();
        }
    }

    /**
     * Fills the home layout from an AppItem instead of an SDK ad. Rating, price and store are
     * hidden unconditionally, and the icon and banner are loaded with IMMEDIATE priority, each
     * with its own progress bar made visible first. Every clickable view gets its own
     * NativeAdClickListener carrying the item's ads id and URL.
     */
    public final void populateLargeHomeNativeAdView(AppItem appItem, View adView) {
        Logger4.info("BF", " populateLargeHomeNativeAdView : ");
        ProgressBar progressBar = adView.findViewById(com.calnodor.animation.video.maker.R.id.progressBar);
        ProgressBar progressBarBanner = adView.findViewById(com.calnodor.animation.video.maker.R.id.progressBarBanner);
        ImageView adAppIcon = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_app_icon);
        ImageView adImage = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_image);
        TextView adHeadline = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_headline);
        TextView adBody = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_body);
        Button adCallToAction = adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_call_to_action);

        adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_stars).setVisibility(View.GONE);
        adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_text_price).setVisibility(View.GONE);
        adView.findViewById(com.calnodor.animation.video.maker.R.id.ad_store).setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        ImageLoader2 imageLoader2 = new ImageLoader2(activity);
        imageLoader2.load(adAppIcon, appItem.getAppLogoThumbnailImg(), new ImageLoadCallback(progressBar, adAppIcon),
                com.bumptech.glide.Priority.IMMEDIATE);

        String imgUrl = null;
        // Content type 2 uses the GIF feature graphic; a null or any other type uses the
        // compressed image. An empty string counts as absent, which leaves imgUrl null, and that
        // null is still passed to the loader.
        if (appItem.getContentType() != null && appItem.getContentType() == 2) {
            if (appItem.getFeatureGraphicGif() != null && appItem.getFeatureGraphicGif().length() > 0)
                imgUrl = appItem.getFeatureGraphicGif();
        } else {
            if (appItem.getFgCompressedImg() != null && appItem.getFgCompressedImg().length() > 0)
                imgUrl = appItem.getFgCompressedImg();
        }
        progressBarBanner.setVisibility(View.VISIBLE);
        ImageLoader2 imageLoader = new ImageLoader2(activity);
        imageLoader.load(adImage, imgUrl, new ImageLoadCallback(adImage, progressBarBanner), com.bumptech.glide.Priority.IMMEDIATE);

        adHeadline.setText(appItem.getName());
        adBody.setText(appItem.getAppDescription());

        // Caps the headline at two lines and the body at three, ending each with an ellipsis so
        // long store text cannot grow the card.
        adHeadline.setMaxLines(2);
        adHeadline.setEllipsize(TextUtils.TruncateAt.END);
        adBody.setMaxLines(3);
        adBody.setEllipsize(TextUtils.TruncateAt.END);

        adHeadline.setOnClickListener(new NativeAdClickListener(this, appItem.getAdsId(), appItem.getUrl()));
        adBody.setOnClickListener(new NativeAdClickListener(this, appItem.getAdsId(), appItem.getUrl()));
        adAppIcon.setOnClickListener(new NativeAdClickListener(this, appItem.getAdsId(), appItem.getUrl()));
        adImage.setOnClickListener(new NativeAdClickListener(this, appItem.getAdsId(), appItem.getUrl()));
        adCallToAction.setOnClickListener(new NativeAdClickListener(this, appItem.getAdsId(), appItem.getUrl()));

    }

    /**
     * Entry point for one refresh. It first shows an in-house promotion, then (unless
     * isShowHomeAdOnly) replaces it with a cached live ad and asks for another. tabName is used
     * only for logging.
     */
    public final void refreshAd(FrameLayout layNativeAdWithMedia, LinearLayout layNativeAd,
                                String tabName, boolean isShowHomeAdOnly) {
        // Fixed at 2, so every live ad shown here uses the large layout.
        int nativeAdType = 2;

        Logger4.info("BF", "refreshAd: " + tabName + "\tnativeAdType: " + nativeAdType);
        // With no connection or no container, it returns before any view is touched, so the
        // previous content stays visible.
        if (!NetworkUtil.isConnected(activity) || layNativeAdWithMedia == null) {
            return;
        }
        try {
            Logger4.info("BF", " refreshAd : CONST_NATIVE_AD_TYPE_LARGE ");

            int res = com.calnodor.animation.video.maker.R.layout.ob_admob_ad_large_home_native;
            try {
                if (res != 0) {
                    Logger4.info("BF", " refreshAd : home_res !=0 ");
                    // The home layout is inflated fresh on each refresh and replaces whatever the
                    // container showed.
                    layNativeAdWithMedia.removeAllViews();
                    View homeNativeContainer = (activity.getLayoutInflater()).inflate(res, null);

                    layNativeAdWithMedia.addView(homeNativeContainer);

                    ShimmerFrameLayout mShimmerViewContainer = homeNativeContainer.findViewById(com.calnodor.animation.video.maker.R.id.shimmer_view_container);
                    if (mShimmerViewContainer != null && !AdMobManager.getInstance().showAdsOnStart) {
                        mShimmerViewContainer.hideShimmer();
                    }

                    final ArrayList<AppItem> appList = AdMobManager.getInstance().getAdvertiseList();
                    if (appList != null && !appList.isEmpty()) {
                        // Shuffling and then taking index 0 shows a random promotion each refresh.
                        // An empty list, or a null first entry, hides both containers.
                        Collections.shuffle(appList);
                        if (appList.get(0) != null) {
                            Logger4.info("BF", " refreshAd : nativeAdType = CONST_NATIVE_AD_TYPE_LARGE & CONST_NATIVE_AD_TYPE_LARGE_V2 ");
                            populateLargeHomeNativeAdView(appList.get(0), homeNativeContainer);
                            Logger4.info("BF", " showNativeParentView : ");
                            layNativeAdWithMedia.setVisibility(View.VISIBLE);
                            if (layNativeAd != null) {
                                layNativeAd.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Logger4.info("BF", "refreshAd 2 : appList size : 0");
                            hideParentViews(layNativeAd, layNativeAdWithMedia);
                        }
                    } else {
                        Logger4.info("BF", "refreshAd 2 : appList size : 0");
                        hideParentViews(layNativeAd, layNativeAdWithMedia);
                    }
                } else {
                    Logger4.info("BF", " refreshAd : home_res is Zero");
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (isShowHomeAdOnly) {
                // only the home ad is shown, no live native ad is displayed or requested
                Logger4.info("BF", "refreshAd: *********** ELSE ");
                return;
            } else {
                Logger4.info("BF", " refreshAd : isShowHomeAdOnly = FALSE");

                // When live ads are cached, the queue head is used if it is a valid index. For
                // example, with 3 cached ads and a queue of [2, 0], ad 2 is shown and the queue
                // becomes [0]. Otherwise a random cached ad is shown again.
                if (nativeAds != null && !nativeAds.isEmpty()) {
                    Logger4.info("BF", " UnifiedNativeAd List Size : " + nativeAds.size());
                    // Only the upper bound is checked. Each queue entry must be an Integer, or the
                    // cast throws and the outer catch ends the refresh before the request below.
                    if (recentlyUpdated != null && recentlyUpdated.size() > 0 && nativeAds.size() > (int) recentlyUpdated.get(0)) {
                        Logger4.info("BF", "UnifiedNativeAd recentlyUpdated Before Selection : " + recentlyUpdated.toString());
                        displayLiveNative(layNativeAdWithMedia, layNativeAd, (NativeAd) nativeAds.get((int) recentlyUpdated.get(0)), nativeAdType, false);
                        recentlyUpdated.remove(0);
                        Logger4.info("BF", "UnifiedNativeAd recentlyUpdated After Selection : " + recentlyUpdated.toString());
                    } else {
                        Logger4.info("BF", "refreshAd : recentlyUpdated != null && recentlyUpdated.size() > 0 && listUnifiedNativeAds.size() > recentlyUpdated.get(0)");
                        Logger4.info("BF", "refreshAd : Used native ad will show");
                        displayLiveNative(layNativeAdWithMedia, layNativeAd, (NativeAd) nativeAds.get(randInt(0, nativeAds.size() - 1)), nativeAdType, false);
                    }
                }
                // Runs on every refresh that is not home-only, even when nothing is cached;
                // requestNewNativeAd decides from the queue size whether to load.
                requestNewNativeAd(layNativeAdWithMedia, layNativeAd);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Starts an asynchronous ad load while fewer than 3 indexes are queued, reporting through
     * NativeAdLoadedListener and NativeAdLoadListener, both bound to the given containers.
     */
    public final void requestNewNativeAd(FrameLayout layNativeAdWithMedia, LinearLayout layNativeAd) {
        Logger4.info("BF", " requestNewNativeAd : ");
        int CONST_UNIFIED_NATIVE_AD_STORED_SIZE = 3;
        // A null queue blocks loading just as a full one does. For example, a queue of size 2
        // loads, while size 3 only logs the count.
        if (recentlyUpdated != null && recentlyUpdated.size() < CONST_UNIFIED_NATIVE_AD_STORED_SIZE) {
            Logger4.info("BF", " requestNewNativeAd : List size is less then " + CONST_UNIFIED_NATIVE_AD_STORED_SIZE);
            if (adLoaderBuilder != null) {
                Logger4.info("BF", " requestNewNativeAd : Builder obj getting ..");

                // Because the builder is shared, the listeners are set again on each call with the
                // current containers before build.
                adLoaderBuilder.forNativeAd(new NativeAdLoadedListener(this, layNativeAdWithMedia, layNativeAd));

                final VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                // Video starts muted, and the request asks for multiple images and custom
                // mute-this-ad support.
                final NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setRequestMultipleImages(true)
                        .setRequestCustomMuteThisAd(true)
                        .build();

                adLoaderBuilder.withNativeAdOptions(adOptions);

                AdLoader adLoader = adLoaderBuilder.withAdListener(
                        new NativeAdLoadListener(this, layNativeAdWithMedia, layNativeAd)).build();

                // The request object comes from AdMobManager; results arrive later through the
                // listeners set above.
                adLoader.loadAd(AdMobManager.getInstance().getAdRequest());
            }
        } else {
            Logger4.info("BF", " requestNewNativeAd : Already loaded native ad count : " + (recentlyUpdated != null ? recentlyUpdated.size() : 0));
        }
    }
}
