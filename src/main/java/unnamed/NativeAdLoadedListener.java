/*
 * Receives each native ad from the ads loader and keeps it in NativeAdManager's shared nativeAds
 * list. recentlyUpdated holds the indexes of entries added or replaced since the last trim. When
 * the list is empty, the ad is stored and displayed at once through displayLiveNative; later ads
 * are only cached. Once the cache holds more than ten ads, entries not listed in recentlyUpdated
 * are destroyed and dropped, and the kept ones are reindexed. A new ad matching a cached one on
 * every compared field replaces and destroys it in its slot; otherwise it is appended.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    /**
     * These display options are passed unchanged to displayLiveNative, but only for the first ad.
     */
    public final boolean hideAdLabel;
    public final int adStyle;
    public final boolean isOnlyRequestNativeAd;
    public final View view;
    public final FrameLayout container;
    public final NativeAdManager manager;

    /**
     * The constructor fixes the options: the first ad is displayed rather than only cached, with
     * style 2 and the ad label not hidden.
     */
    public NativeAdLoadedListener(NativeAdManager manager, FrameLayout container, LinearLayout view) {
        this.manager = manager;

        this.isOnlyRequestNativeAd = false;

        this.container = container;

        this.view = view;

        this.adStyle = 2;


        this.hideAdLabel = false;

    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Logger4.debug("BF", "UnifiedNativeAdView onNativeAdLoaded()");
        if (ad != null) {
            // With a non-empty cache, the new ad is merged into the list and is never displayed by
            // this method.
            if (this.manager.nativeAds != null && !this.manager.nativeAds.isEmpty()) {
                // A trim happens only when the list already holds 11 or more ads, before the new
                // one is added.
                if (this.manager.recentlyUpdated != null && this.manager.nativeAds != null && this.manager.nativeAds.size() > 10) {
                    Logger4.info("BF", " onUnifiedNativeAdLoaded : listUnifiedNativeAds.size() exceed NATIVE_MAX_LIMITS");
                    ArrayList keptAds = new ArrayList();
                    ArrayList keptIndexes = new ArrayList();

                    // For example, 12 ads with recentlyUpdated {3, 7} keep ads 3 and 7 as new
                    // indexes 0 and 1 and destroy the other ten; recentlyUpdated then becomes {0,
                    // 1}. Null entries are dropped without a destroy call.
                    for (int index = 0; index < this.manager.nativeAds.size(); index++) {
                        if (!this.manager.recentlyUpdated.isEmpty() && this.manager.recentlyUpdated.contains(index)) {
                            Logger4.info("BF", " onUnifiedNativeAdLoaded : added ListUnifiedNativeAds &  RecentlyUpdated list into TEMP List");
                            keptAds.add(this.manager.nativeAds.get(index));
                            keptIndexes.add(keptAds.size() - 1);
                        } else if (this.manager.nativeAds.get(index) != null) {
                            NativeAd staleAd = (NativeAd) this.manager.nativeAds.get(index);
                            Logger4.info("BF", " destroyNativeAds : ");
                            if (staleAd != null) {
                                staleAd.destroy();
                                Logger4.debug("BF", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                            }

                            Logger4.debug("BF", "UnifiedNativeAd: Native Ad Destroy Successfully >  Index: " + index);
                        }
                    }

                    // Both lists are cleared and refilled in place, so the manager keeps the same
                    // list objects.
                    this.manager.nativeAds.clear();
                    this.manager.recentlyUpdated.clear();
                    Logger4.info("BF", " onUnifiedNativeAdLoaded : addALL list from TEMP to Original");
                    this.manager.nativeAds.addAll(keptAds);
                    this.manager.recentlyUpdated.addAll(keptIndexes);
                    Logger4.info("BF", " onUnifiedNativeAdLoaded : Remaining listUnifiedNativeAds : " + this.manager.nativeAds.size());
                    Logger4.info("BF", " onUnifiedNativeAdLoaded : Remaining recentlyUpdated : " + this.manager.recentlyUpdated.size());
                }

                Logger4.info("BF", " Add in to array");
                boolean found = false;

                // A match needs headline, body and call-to-action non-null on both ads and equal;
                // after that, star rating, price, advertiser and store must each be equal or null
                // on both.
                for (int index = 0; index < this.manager.nativeAds.size(); index++) {
                    NativeAd existing = (NativeAd) this.manager.nativeAds.get(index);
                    if (existing != null && existing.getHeadline() != null && existing.getBody() != null && existing.getCallToAction() != null && ad.getHeadline() != null && ad.getBody() != null && ad.getCallToAction() != null) {
                        Logger4.info("BF", " onUnifiedNativeAdLoaded : Information not getting NULL");
                        if (existing.getHeadline().equals(ad.getHeadline()) && existing.getBody().equals(ad.getBody()) && existing.getCallToAction().equals(ad.getCallToAction())) {
                            Logger4.info("BF", " isStarRatingSame : ");
                            // This is null-safe equality: both null counts as the same, while only
                            // one null counts as different.
                            boolean starRatingSame = (existing.getStarRating() == null && ad.getStarRating() == null)
                                    || (existing.getStarRating() != null && ad.getStarRating() != null
                                    && existing.getStarRating().equals(ad.getStarRating()));
                            if (starRatingSame) {
                                Logger4.info("BF", " isPriceSame : ");
                                boolean priceSame = (existing.getPrice() == null && ad.getPrice() == null)
                                        || (existing.getPrice() != null && ad.getPrice() != null
                                        && existing.getPrice().equals(ad.getPrice()));
                                if (priceSame) {
                                    Logger4.info("BF", " isAdvertiserSame : ");
                                    boolean advertiserSame = (existing.getAdvertiser() == null && ad.getAdvertiser() == null)
                                            || (existing.getAdvertiser() != null && ad.getAdvertiser() != null
                                            && existing.getAdvertiser().equals(ad.getAdvertiser()));
                                    if (advertiserSame) {
                                        Logger4.info("BF", " isStoreSame : ");
                                        boolean storeSame = (existing.getStore() == null && ad.getStore() == null)
                                                || (existing.getStore() != null && ad.getStore() != null
                                                && existing.getStore().equals(ad.getStore()));
                                        // An index already in recentlyUpdated is never replaced,
                                        // so the scan continues and may end by appending the ad as
                                        // a new entry.
                                        if (storeSame && !this.manager.recentlyUpdated.contains(index)) {
                                            Logger4.debug("BF", "UnifiedNativeAd Already Exist in List item no: " + index);
                                            Logger4.debug("BF", "UnifiedNativeAd Already Exist in List item no: contains : " + this.manager.recentlyUpdated.contains(index));
                                            NativeAd duplicate = (NativeAd) this.manager.nativeAds.get(index);
                                            Logger4.info("BF", " destroyNativeAds : ");
                                            if (duplicate != null) {
                                                duplicate.destroy();
                                                Logger4.debug("BF", "UnifiedNativeAd: Single Ad Destroy Successfully.");
                                            }

                                            // The old ad is destroyed before its slot is
                                            // overwritten, and replacing it in place keeps every
                                            // other index valid.
                                            this.manager.nativeAds.set(index, ad);
                                            if (this.manager.nativeAds != null && this.manager.nativeAds.size() > 0) {
                                                this.manager.recentlyUpdated.add(index);
                                                Logger4.info("BF", "UnifiedNativeAd recentlyUpdated recently update index : " + this.manager.recentlyUpdated.toString());
                                            }
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // This is logged for each entry that does not end in a replacement,
                        // including ones whose fields matched but whose index was in
                        // recentlyUpdated.
                        Logger4.info("BF", "UnifiedNativeAd Not Exist in List: ");
                    } else {
                        Logger4.info("BF", "UnifiedNativeAd Not Exist in List: ");
                    }
                }

                // A new ad goes to the end and its index is recorded. For example, with 4 cached
                // ads it lands at index 4 and 4 is added to recentlyUpdated.
                if (!found) {
                    Logger4.debug("BF", "UnifiedNativeAd Add in List ");
                    this.manager.nativeAds.add(ad);
                    if (this.manager.nativeAds != null && this.manager.nativeAds.size() > 0) {
                        this.manager.recentlyUpdated.add(this.manager.nativeAds.size() - 1);
                        Logger4.info("BF", "UnifiedNativeAd recentlyUpdated recently update index : " + this.manager.recentlyUpdated.toString());
                    }
                }
                // Returning here skips the first-ad display path below.
                return;
            }

            Logger4.info("BF", " First Native Ad Added.");
            this.manager.nativeAds.add(ad);
            // Every instance built by this constructor has isOnlyRequestNativeAd false, so the
            // first ad is always displayed.
            if (!this.isOnlyRequestNativeAd) {
                Logger4.info("BF", " onUnifiedNativeAdLoaded : isOnlyRequestNativeAd = false");
                this.manager.displayLiveNative(this.container, this.view, ad, this.adStyle, this.hideAdLabel);
            }
        }
    }
}
