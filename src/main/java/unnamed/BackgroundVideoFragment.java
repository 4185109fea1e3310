/*
 * Hosts a tabbed pager of background-video catalogs: a fixed "Pick Your Own" tab at index 0, then
 * one list tab per catalog fetched from the server. onViewCreated wires the click handlers,
 * requests banner, interstitial and rewarded ads for non-premium users, and calls
 * fetchCatalogItems, which falls back to fetchCatalogs when no session token is stored. Results
 * arrive through the response listener classes, and populateTabs rebuilds the adapter's fragment
 * and title lists from catalogItems. For rewards, onUserEarnedReward only sets rewardGranted, and
 * onAdClicked consumes that flag to unlock the visible list's video. onDestroyView nulls the view
 * references and catalogItems, and onViewCreated recreates them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talrono.stockvideo.ui.activity.ObStockVidListLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidListPortraitActivity;
import com.calnodor.animation.video.maker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

public class BackgroundVideoFragment extends BaseFragment implements View.OnClickListener, AdDisplayListener, RewardAdCallback, AdEventListener {
    /**
     * Read once, at class initialisation, from the StockVideoManager singleton; it is the request
     * code used when the search button starts the stock video list activity.
     */
    public static final int REQUEST_CODE = StockVideoManager.getInstance().requestCode;
    public CatalogRepository stockVideoHelper;
    public FrameLayout bannerAdView;
    public ImageView moreAppButton;
    public LinearLayout anchorView;
    public Activity activity;
    public TabLayout tabLayout;
    public ImageView cancelButton, searchButton;
    public ImageLoader loader;
    public TextView progressIndicator;
    public MyViewPager viewPager;
    public RelativeLayout emptyView, errorView;
    public ProgressBar errorProgressBar;
    public CatalogPagerAdapter pagerAdapter;
    private YoYo.YoYoString moreAppAnimation;
    /**
     * Raw list whose elements populateTabs casts to Catalog. It is null between onDestroyView and
     * the next onViewCreated, and an empty list makes onViewCreated fetch with the progress
     * indicator shown.
     */
    public ArrayList catalogItems = new ArrayList();
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public float sampleHeight = 0, sampleWidth = 0;
    /**
     * rewardGranted is set by onUserEarnedReward and cleared by onAdClicked. createYourOwn comes
     * from the "selected_create_your_own" argument and is forwarded to every child tab.
     */
    public boolean createYourOwn = false, rewardGranted = false;
    /**
     * Parsed from a string resource in onAttach and sent as the sub-category in every
     * catalog-items request.
     */
    public int subCategoryId = 0;
    /**
     * Refilled in populateTabs with purchased catalog ids. Lookups use Integer.valueOf(id), so the
     * entries must be Integer for contains to match.
     */
    public final ArrayList freeCatalogIds = new ArrayList();

    // Rebuilds the tabs only when no catalogs have been loaded yet.
    public static void populateTabsIfEmpty(BackgroundVideoFragment fragment) {
        // A null list, as after onDestroyView, is skipped as well, so nothing is rebuilt while the
        // view is gone.
        ArrayList items = fragment.catalogItems;
        if (items != null && items.size() == 0) {
            fragment.populateTabs();
        }
    }

    @Override
    public final void onAdFailed(AdError error, String message) {
        if (error != null) {
            error.toString();
        }
        // The toast needs a live activity and a non-empty message, so an error with a null or ""
        // message stays silent.
        if (AppUtils.isContextAlive(activity)) {

            if (message != null && message.length() > 0) {
                AppUtils.showToast(activity, message);
            }
        }
    }

    @Override
    public final void onAdOpened() {
        if (AppUtils.isContextAlive(activity)) {
            // Both checks must pass: the activity must be alive and the fragment attached, since
            // the toast uses the fragment's activity.
            if (!isAdded()) {
                return;
            }
            AppUtils.showToast(activity, AdMobManager.getInstance().adNetworkName);
        }
    }

    @Override
    public final void onRewardedAdRequested() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        // Passes this fragment as the callback, so the reward, click and close events of this ad
        // come back to the methods here.
        AdMobManager.getInstance().showRewardedAd(this, activity);
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Only records the reward. The unlock and preview are done later, in onAdClicked.
        rewardGranted = true;
    }

    @Override
    public final void onAdClicked() {
        Fragment currentFragment;
        // The flag is cleared before any work, so a repeated event cannot unlock the same item
        // twice.
        if (rewardGranted) {
            rewardGranted = false;
            CatalogPagerAdapter catalogPagerAdapter = pagerAdapter;
            if (catalogPagerAdapter != null && (currentFragment = catalogPagerAdapter.currentFragment) != null && (currentFragment instanceof BackgroundListFragment)) {
                BackgroundListFragment backgroundListFragment = (BackgroundListFragment) currentFragment;
                // Stores the rewarded video id in the session, then marks the first list item
                // whose imgId equals that id as free. For example, with videoId 42 only the item
                // with imgId 42 gets isFree 1, and the loop stops there.
                SessionManager.getInstance().addRewardedItem(backgroundListFragment.videoId);
                if (backgroundListFragment.adapter != null) {
                    for (ImageItem imageItem : (ArrayList<ImageItem>) backgroundListFragment.items) {
                        if (imageItem.getImgId().equals(Integer.valueOf(backgroundListFragment.videoId))) {
                            imageItem.setIsFree(1);
                            break;
                        }
                    }
                    // Runs even when no item matched, so the list is redrawn in either case.
                    backgroundListFragment.adapter.notifyDataSetChanged();
                }
                // The preview opens whether or not a matching item was found in the visible list.
                backgroundListFragment.openPreview();
            }
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Used when no ad is loaded yet: it opens the current list's preview, the same path
        // onAdClosed takes.
        refreshFragments();
    }

    /**
     * Unauthenticated catalog request: the body is "{}", no headers are sent, and
     * CatalogsResponseListener and CatalogsErrorListener handle the outcome.
     */
    public final void fetchCatalogs() {
        GsonRequest gsonRequest = new GsonRequest(Constants.CATALOG_URL,
                "{}",
                CatalogResponse.class,
                null,

                new CatalogsResponseListener(this),
                new CatalogsErrorListener(this));
        // The request is built first but is queued only while the activity is alive and the
        // fragment is attached; otherwise it is dropped without a callback.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Caching is off for this call. The retry policy uses Constants.TIMEOUT_MS with one retry
        // and a backoff multiplier of 1.0, so the second attempt gets the same timeout.
        gsonRequest.setShouldCache(false);
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT_MS.intValue(), 1, 1.0f));
        VolleyQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(gsonRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 200 is forwarded, and only when the visible tab is a
        // PickYourOwnFragment. pagerAdapter is dereferenced without a null check here.
        if (requestCode == 200) {
            Fragment currentFragment = pagerAdapter.currentFragment;
            if (currentFragment != null && (currentFragment instanceof PickYourOwnFragment)) {
                currentFragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public final void onAdClosed() {
        // Closing the ad opens the current list's preview, just as notLoadedYetGoAhead does.
        refreshFragments();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from the inherited baseActivity field rather than from the context
        // argument. onCreate relies on this assignment having run first.
        this.activity = baseActivity;
        // Integer.parseInt throws NumberFormatException if the resource text is not a decimal
        // integer.
        subCategoryId = Integer.parseInt(getString(R.string.bg_video_sub_cat_id));
        // Created here and again in onViewCreated, because onDestroyView nulls it while the
        // fragment stays attached.
        this.pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancel:
                // Closes the whole host activity, and only if that activity is still alive.
                if (AppUtils.isContextAlive(activity)) {
                    this.activity.finish();
                    return;
                }
                return;

            case R.id.btnMoreApp:
                if (AppUtils.isContextAlive(activity)) {
                    InHouseAdManager.getInstance().showMoreApps(this.activity);
                    return;
                }
                return;

            case R.id.btn_search:
                // The search button is disabled to block repeated taps, and a BackgroundVideoTask
                // with argument 1 is posted 100 ms later.
                View button = this.searchButton;
                if (button != null) button.setEnabled(false);
                new Handler().postDelayed(new BackgroundVideoTask(this, 1), 100);
                // Clears any earlier search query before the stock video list opens.
                StockVideoManager.getInstance().setSearchQuery("");
                Intent intent;
                // createYourOwn always picks the portrait list. Otherwise only
                // ORIENTATION_PORTRAIT picks it, and any other value, including 0, opens the
                // landscape list.
                if (createYourOwn) {
                    intent = new Intent(activity, ObStockVidListPortraitActivity.class);
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    intent = new Intent(activity, ObStockVidListPortraitActivity.class);
                } else {
                    intent = new Intent(activity, ObStockVidListLandscapeActivity.class);
                }
                // Started from the activity rather than from the fragment, so the result goes to
                // the activity's onActivityResult.
                this.activity.startActivityForResult(intent, REQUEST_CODE);
                return;

            case R.id.errorView:
                // Tapping the error panel shows its progress bar and refetches with the indicator.
                // The case then falls through to default, which only returns.
                if (!(errorProgressBar == null)) errorProgressBar.setVisibility(View.VISIBLE);
                fetchCatalogItems(Boolean.TRUE);

            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Depends on activity having been set in onAttach, which always runs before onCreate.
        loader = new ImageLoader(activity);
        stockVideoHelper = new CatalogRepository(activity, 1);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(activity);
        instance.setAnalyticsCollectionEnabled(true);
        // 1800000 ms is a 30-minute analytics session timeout.
        instance.setSessionTimeoutDuration(1800000);
        Bundle arguments = getArguments();
        // With no arguments, the field defaults stay in place: portrait, sample sizes 0 and
        // createYourOwn false. A bundle that lacks "orientation" yields 0 from getInt, which is
        // not ORIENTATION_PORTRAIT (1), so the search button then opens the landscape list.
        if (arguments != null) {
            orientation = arguments.getInt("orientation");
            sampleHeight = arguments.getFloat("sample_height");
            sampleWidth = arguments.getFloat("sample_width");
            createYourOwn = arguments.getBoolean("selected_create_your_own");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_fragment_main_new_video, viewGroup, false);
        moreAppButton = inflate.findViewById(R.id.btnMoreApp);
        anchorView = inflate.findViewById(R.id.anchorView);
        viewPager = inflate.findViewById(R.id.viewpager);
        progressIndicator = inflate.findViewById(R.id.txtProgressIndicator);
        cancelButton = inflate.findViewById(R.id.btnCancel);
        tabLayout = inflate.findViewById(R.id.tabLayout);
        errorView = inflate.findViewById(R.id.errorView);
        emptyView = inflate.findViewById(R.id.emptyView);
        searchButton = inflate.findViewById(R.id.btn_search);
        errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        ((TextView) inflate.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        bannerAdView = inflate.findViewById(R.id.bannerAdView);
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // recreated while swiping.
        viewPager.setOffscreenPageLimit(3);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the AdMob manager's timer and drops its pending callbacks when the fragment is
        // destroyed.
        AdMobManager.getInstance().cancelTimer();
        AdMobManager.getInstance().removeCallbacks();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The pulse animation started in onViewCreated repeats forever, so it must be stopped
        // here.
        if (moreAppAnimation != null) {
            moreAppAnimation.stop();
            moreAppAnimation = null;
        }
        // Detaches the adapter only when pagerAdapter is set. The later viewPager block covers the
        // case where it is not.
        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
        if (tabLayout != null) {
            tabLayout = null;
        }
        if (loader != null) {
            loader = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (searchButton != null) {
            searchButton.setOnClickListener(null);
            searchButton = null;
        }
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (moreAppButton != null) {
            moreAppButton.setOnClickListener(null);
            moreAppButton = null;
        }
        // Nulling the list makes populateTabs and populateTabsIfEmpty skip until onViewCreated
        // creates an empty list and refetches with the progress indicator.
        if (this.catalogItems != null) {
            this.catalogItems.clear();
            this.catalogItems = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Detaches the adapter in case onDestroyView did not already clear viewPager.
        if (pagerAdapter != null && viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
    }

    @Override
    public final void onItemChecked(int i, Boolean bool) {

    }

    @Override
    public final void onItemClick(int position, Object item) {
        // item must be a Catalog or the cast throws; a null item does nothing.
        Catalog catalog = (Catalog) item;
        if (catalog != null) {
            Fragment backgroundListFragment = new BackgroundListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catlog_id", catalog.getCatalogId());
            bundle.putInt("orientation", orientation);
            backgroundListFragment.setArguments(bundle);
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                getActivity().getSupportFragmentManager();
            }
        }
    }

    @Override
    public final void onItemClick(int position, String value) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the AdMob timer. Any exception from the premium check is printed and not
        // rethrown, so pausing continues.
        AdMobManager.getInstance().pauseTimer();
        try {
            if (SessionManager.getInstance().isPremiumUser()) {
                hideAdViews();
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For premium users the more-app button is set INVISIBLE after hideAdViews made it GONE,
        // so it ends up keeping its layout space.
        AdMobManager.getInstance().resumeTimer();
        try {
            if (SessionManager.getInstance().isPremiumUser()) {
                hideAdViews();
                if (moreAppButton != null) {
                    moreAppButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Ads are requested only for non-premium users. The banner is anchored at the top of
        // bannerAdView.
        if (!SessionManager.getInstance().isPremiumUser()) {
            AdMobManager.getInstance().loadAdaptiveBannerAd(bannerAdView, baseActivity, VerticalPosition.TOP);
            if (AdMobManager.getInstance() != null) {
                AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.INSIDE_EDITOR);
            }
            if (AdMobManager.getInstance() != null) {
                AdMobManager.getInstance().loadRewardedVideoAd(this);
            }
        }
        View cancel = this.cancelButton;
        if (cancel != null) {
            cancel.setOnClickListener(this);
        }
        View search = this.searchButton;
        if (search != null) {
            search.setOnClickListener(this);
        }
        View errorPanel = this.errorView;
        if (errorPanel != null) {
            errorPanel.setOnClickListener(this);
        }
        View moreApp = this.moreAppButton;
        if (moreApp != null) {
            moreApp.setOnClickListener(this);
            try {
                // Pulses every 700 ms with no end; the handle is kept so onDestroyView can stop
                // it.
                this.moreAppAnimation = YoYo.with(Techniques.Pulse).duration(700L).repeat(Animation.INFINITE).playOn(this.moreAppButton);
            } catch (Throwable error) {
                error.printStackTrace();
            }
        }
        // Recreates the state that onDestroyView nulled when the view is rebuilt.
        if (this.catalogItems == null) {
            this.catalogItems = new ArrayList();
        }
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
        }
        ArrayList arrayList = this.catalogItems;
        if (arrayList != null) {
            // With catalogs already present, the fetch refreshes silently; with none, it shows the
            // progress indicator.
            if (arrayList.size() > 0) {
                fetchCatalogItems(Boolean.FALSE);
            } else {
                fetchCatalogItems(Boolean.TRUE);
            }
        }
    }

    /**
     * bool controls whether the progress indicator is shown and is passed to the error listener.
     * The request body is CatalogInfo as JSON, with the sub-category id and a cache flag of 1 or
     * 0.
     */
    public final void fetchCatalogItems(Boolean bool) {
        String url = Constants.CATALOG_ITEMS_URL;
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setSubCategoryId(subCategoryId);
        if (SessionManager.getInstance() != null) {
            catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            // The cache flag falls back to 1 when there is no SessionManager instance.
            catalogInfo.setIsCacheEnable(1);
        }
        String token = SessionManager.getInstance().getSessionToken();
        // With no token, the unauthenticated catalog request runs instead. It returns before the
        // progress indicator is shown.
        if (token == null || token.length() == 0) {
            fetchCatalogs();
            return;
        }
        String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
        if (bool.booleanValue()) {
            View view = this.progressIndicator;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
        HashMap hashMap = new HashMap();
        // Sends the session token as a Bearer authorization header.
        hashMap.put("Authorization", "Bearer ".concat(token));
        GsonRequest gsonRequest = new GsonRequest(url,
                json,
                CatalogResponse2.class,
                hashMap,

                new CatalogItemsResponseListener(this),
                new CatalogItemsErrorListener(this, bool));
        // Same guard as in fetchCatalogs: a detached fragment or a dead activity drops the built
        // request.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The URL and JSON body are also added as request parameters alongside the JSON body.
        gsonRequest.addParam("api_name", url);
        gsonRequest.addParam("request_json", json);
        gsonRequest.setShouldCache(true);
        // With caching on, the request enables its cache. With caching off, the stored entry for
        // this key is invalidated with fullExpire false, which in Volley only marks it as needing
        // a refresh.
        if (SessionManager.getInstance().isCacheEnabled()) {
            gsonRequest.enableCache();
        } else {
            VolleyQueue.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
        }
        // Same timeout and single-retry policy as fetchCatalogs.
        gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT_MS.intValue(), 1, 1.0f));
        VolleyQueue.getInstance(activity).addToRequestQueue(gsonRequest);
    }

    @Override
    public final void showProgressDialog() {
        // Shows the loading_ad text in the base class's progress bar.
        showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public final void w0() {
    }

    /**
     * Opens the preview of the visible tab when that tab is a BackgroundListFragment; any other
     * tab is ignored.
     */
    public final void refreshFragments() {
        CatalogPagerAdapter catalogPagerAdapter = pagerAdapter;
        if (catalogPagerAdapter != null) {
            Fragment currentFragment = catalogPagerAdapter.currentFragment;
            if (currentFragment != null && (currentFragment instanceof BackgroundListFragment)) {
                ((BackgroundListFragment) currentFragment).openPreview();
            }
        }
    }

    /**
     * For premium users: removes the more-app button, pins the search button to the parent's end
     * edge and hides the banner. The cast assumes the search button sits in a RelativeLayout.
     */
    public final void hideAdViews() {
        ImageView imageView = this.moreAppButton;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        View view = this.searchButton;
        if (view != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            this.searchButton.setLayoutParams(layoutParams);
        }
        FrameLayout frameLayout = this.bannerAdView;
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every tab from catalogItems. It needs the adapter, the list, the pager and the tab
     * layout; if any is null it does nothing.
     */
    public final void populateTabs() {
        if (pagerAdapter == null) return;
        if (freeCatalogIds == null) return;
        try {
            if (catalogItems != null && viewPager != null && tabLayout != null) {
                // Reset the adapter and the tabs of the hosting fragment before refilling them.
                BackgroundVideoFragment host = (BackgroundVideoFragment) pagerAdapter.hostFragment;
                // The adapter's hostFragment is cast to this class, so its tab layout and pager
                // are the ones cleared.
                TabLayout hostTabLayout = host.tabLayout;
                if (hostTabLayout != null) {
                    hostTabLayout.removeAllTabs();
                }
                if (host.viewPager != null) {
                    host.viewPager.removeAllViews();
                }
                // fragmentList and titleList are cleared together because tab i takes its page
                // from fragmentList[i] and its title from titleList[i].
                pagerAdapter.fragmentList.clear();
                pagerAdapter.titleList.clear();
                if (host.viewPager != null) {
                    // Setting the adapter to null and then back makes the pager drop its old pages
                    // before the lists are refilled.
                    host.viewPager.setAdapter(null);
                }
                if (host.viewPager != null) {
                    host.viewPager.setAdapter(host.pagerAdapter);
                }
                // Purchased catalog ids come from a static CatalogRepository call, which is made
                // only when stockVideoHelper exists; otherwise the set stays empty.
                freeCatalogIds.clear();
                ArrayList arrayList = new ArrayList();
                if (stockVideoHelper != null) {
                    arrayList.addAll(CatalogRepository.getPurchasedCatalogIds());
                }
                freeCatalogIds.addAll(arrayList);
                Bundle bundle = new Bundle();
                // The "Pick Your Own" page is always added first, so catalog i becomes tab i + 1.
                PickYourOwnFragment editImageOnlyFragment = new PickYourOwnFragment();
                editImageOnlyFragment.anchorView = this.anchorView;
                bundle.putFloat("sample_width", this.sampleWidth);
                bundle.putFloat("sample_height", this.sampleHeight);
                bundle.putBoolean("selected_create_your_own", this.createYourOwn);
                editImageOnlyFragment.setArguments(bundle);
                CatalogPagerAdapter catalogPagerAdapter = pagerAdapter;
                if (catalogPagerAdapter != null) {
                    catalogPagerAdapter.fragmentList.add(editImageOnlyFragment);
                    catalogPagerAdapter.titleList.add("Pick Your Own");
                }
                if (catalogItems != null && catalogItems.size() > 0) {
                    for (int index = 0; index < catalogItems.size(); index++) {
                        Fragment backgroundListFragment = new BackgroundListFragment();
                        editImageOnlyFragment.anchorView = anchorView;
                        Bundle bundle2 = new Bundle();
                        int intValue = ((Catalog) catalogItems.get(index)).getCatalogId();
                        boolean z = ((Catalog) catalogItems.get(index)).getIsFree() == 1;
                        bundle2.putInt("catalog_id", intValue);
                        bundle2.putInt("orientation", orientation);
                        // A catalog opens as free when its isFree is 1, when the user is premium,
                        // or when its id is in freeCatalogIds. For example, catalog 7 with isFree
                        // 0, a non-premium user and freeCatalogIds [7] gets is_free true.
                        if (z || SessionManager.getInstance().isPremiumUser() || (freeCatalogIds.size() > 0 && freeCatalogIds.contains(Integer.valueOf(intValue)))) {
                            z = true;
                        } else {
                            z = false;
                        }
                        bundle2.putBoolean("is_free", z);
                        bundle2.putBoolean("selected_create_your_own", this.createYourOwn);
                        bundle2.putFloat("sample_width", this.sampleWidth);
                        bundle2.putFloat("sample_height", this.sampleHeight);
                        backgroundListFragment.setArguments(bundle2);
                        CatalogPagerAdapter catalogPagerAdapter2 = pagerAdapter;
                        if (catalogPagerAdapter2 != null) {
                            String catalogName = ((Catalog) catalogItems.get(index)).getName();
                            catalogPagerAdapter2.fragmentList.add(backgroundListFragment);
                            catalogPagerAdapter2.titleList.add(catalogName);
                        }
                    }
                }
                // The adapter is bound before setupWithViewPager, which builds the tabs from the
                // adapter's titles. A BackgroundVideoTask with argument 0 runs after the pager's
                // next layout pass.
                viewPager.setAdapter(pagerAdapter);
                viewPager.post(new BackgroundVideoTask(this, 0));
                TabLayout tabLayout2 = this.tabLayout;
                if (tabLayout2 != null) {
                    tabLayout2.setupWithViewPager(viewPager);
                }
            }
        } catch (Throwable error) {
            // Any failure is printed and swallowed, so the tabs can be left partly built.
            error.printStackTrace();
        }
    }
}
