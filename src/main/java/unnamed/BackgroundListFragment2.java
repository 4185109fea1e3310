/*
 * Shows background catalogs as tabs in a pager, with a fixed "Pick Your Own" page first and one
 * page per catalog, and sends the chosen image through UCrop before handing the cropped path back
 * to the host activity. onAttach stores the activity, sub-category id and pager adapter; onCreate
 * reads orientation and aspect-ratio arguments; onCreateView binds the views; onViewCreated loads
 * ads and calls fetchImages. fetchImages queues an authenticated request, or calls loadCatalogs
 * when no token is stored, and populateTabs rebuilds the pager from catalogs. Locked images are
 * unlocked through the rewarded-ad callbacks, which then start a crop; its result comes back
 * through onActivityResult to returnImagePath.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calnodor.animation.video.maker.R;
import com.ui.ATMApplication;
import com.ui.imageeditor.background.BackgroundActivityLandscape;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.ui.view.MyViewPager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public class BackgroundListFragment2 extends BaseFragment implements View.OnClickListener, AdDisplayListener, RewardAdCallback, AdListener2 {

    /**
     * Purchased catalog ids copied from catalogCache on each populateTabs run; cleared and
     * refilled every time, so ids from an earlier rebuild do not linger.
     */
    public final ArrayList cachedItems = new ArrayList();
    public Activity activity;

    @Nullable
    public androidx.appcompat.app.AppCompatDialog progressDialog;

    /**
     * Replaced in onAttach by the integer parsed from a string resource; parseInt throws if that
     * resource is not a plain integer.
     */
    public int subCategoryId = 0;
    public ImageLoader2 imageLoader;
    public CatalogPagerAdapter pagerAdapter;
    @Nullable
    public FrameLayout bannerContainer;

    @Nullable
    public RelativeLayout errorView;

    @Nullable
    public ProgressBar loadingView;

    @Nullable
    public ProgressBar errorProgressBar;

    @Nullable
    public TextView progressIndicator;

    @Nullable
    public RelativeLayout emptyView;

    @Nullable
    public ImageView cancelButton;

    @Nullable
    public ImageView moreAppButton;

    @Nullable
    private YoYo.YoYoString moreAppAnimation;

    @Nullable
    public TabLayout tabLayout;

    @Nullable
    public MyViewPager viewPager;

    @Nullable
    public CatalogRepository catalogCache;

    @Nullable
    public LinearLayout anchorView;

    /**
     * Catalog objects, one tab each; releaseResources sets it to null, after which
     * refreshTabsIfEmpty and populateTabs do nothing.
     */
    public ArrayList catalogs = new ArrayList();

    /**
     * Forwarded to every page; in returnImagePath a page value of 1 picks the portrait editor
     * class and any other value the landscape one.
     */
    public int orientation = 1;

    /**
     * Crop source used when an interstitial closes or was not loaded; starts empty.
     */
    public String imagePath = "";
    /**
     * Passed to UCrop as the aspect ratio and to every page; both stay 0 when the arguments omit
     * them.
     */
    public Float ratioHeight = 0f, ratioWidth = 0f;

    /**
     * Set by onUserEarnedReward and reset by onAdClicked, so one earned reward unlocks at most one
     * image.
     */
    public boolean rewarded = false;

    /**
     * Rebuilds the tabs only when the catalog list exists and is empty; a null list (after
     * release) is skipped.
     */
    public static void refreshTabsIfEmpty(final BackgroundListFragment2 fragment) {
        final ArrayList catalogs = fragment.catalogs;
        if (catalogs != null && catalogs.size() == 0) {
            fragment.populateTabs();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Taken from the base class's hostActivity, not from the context parameter.
        activity = hostActivity;
        subCategoryId = Integer.parseInt(getString(R.string.bg_sub_cat_id));
        // Uses the child fragment manager so the pages are nested inside this fragment.
        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    /**
     * Shows the message as an anchored snackbar; null or empty messages, an unbound emptyView
     * (after onDestroyView) or a dead activity skip it, and any exception is printed and
     * swallowed.
     */
    public void showError(final String message) {
        try {
            if (message != null && !message.isEmpty() && emptyView != null) {
                if (AppUtils.isContextAlive(activity)) {
                    AppUtils.showAnchoredSnackbar(activity, emptyView, anchorView, message);
                }
            }
        } catch (final Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        if (id == R.id.btnCancel) {
            if (AppUtils.isContextAlive(activity)) {
                activity.finish();
            }
        } else if (id == R.id.btnMoreApp) {
            InHouseAdManager.getInstance().showMoreApps(activity);
        } else if (id == R.id.errorView) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
            fetchImages(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad timer is paused here, resumed in onResume and cancelled in onDestroy.
        AdMobManager.getInstance().pauseTimer();
        try {
            // Premium users get the banner and more-apps button hidden on both pause and resume.
            if (SessionManager.getInstance().isPremium()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }

                if (moreAppButton != null) {
                    moreAppButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobManager.getInstance().resumeTimer();
        try {
            if (SessionManager.getInstance().isPremium()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }

                if (moreAppButton != null) {
                    moreAppButton.setVisibility(View.INVISIBLE);
                }
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    //region : Ad Events
    @Override
    public void onRetryStarted() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdOpened() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (AppUtils.isContextAlive(activity) && isAdded()) {
            // Shows the ad network name as a toast only while the activity is alive and this
            // fragment is added.
            AppUtils.showToast(activity, AdMobManager.getInstance().adNetworkName);
        }
    }

    @Override
    public void onAdClosed() {
        // After an interstitial closes, or when none was ready, the crop goes ahead with
        // imagePath.
        startCrop(imagePath);
    }

    @Override
    public void notLoadedYetGoAhead() {
        startCrop(imagePath);
    }

    //endregion

    //region : Rewarded Ad Events

    @Override
    public void onAdLoaded() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (!AppUtils.isContextAlive(activity)) {
            return;
        }

        // A rewarded ad is shown as soon as it loads, with this fragment as its callback.
        AdMobManager.getInstance().showRewardedAd(this, activity);
    }

    @Override
    public void showProgressDialog() {
        showDefaultProgressBarWithoutHide(getString(R.string.loading_ad));
    }

    @Override
    public void onAdFailed(AdError adError, String msg) {
        if (adError != null) {
            adError.toString();
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (AppUtils.isContextAlive(activity)) {
            if (msg != null && msg.length() > 0) {
                AppUtils.showToast(activity, msg);
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();

        rewarded = true;
    }

    @Override
    public void onAdClicked() {

        // Acts only once per earned reward: the flag is cleared before any other step.
        if (!rewarded) {
            return;
        }
        rewarded = false;

        if (pagerAdapter == null) {
            return;
        }

        // The unlock applies to whichever page is current; the "Pick Your Own" page is not a
        // BaseFragment2, so nothing happens there.
        final Fragment fragment = pagerAdapter.currentFragment;
        if (fragment == null || !(fragment instanceof BaseFragment2)) {
            return;
        }

        final BaseFragment2 f = (BaseFragment2) fragment;
        // Records the page's selectedPosition as unlocked in the session, then marks the first
        // item whose image id equals it as free and redraws the list.
        SessionManager.getInstance().addUnlockedImage(f.selectedPosition);
        if (f.adapter != null) {
            for (final ImageItem item : (ArrayList<ImageItem>) f.items) {
                if (item.getImgId().equals(f.selectedPosition)) {
                    item.setIsFree(1);
                    break;
                }
            }

            f.adapter.notifyDataSetChanged();
        }

        if (AppUtils.isContextAlive(f.getActivity()) && f.isAdded()) {
            // Finds the instance registered under this class's name as its tag and starts the crop
            // there; if no fragment carries that tag, no crop starts.
            final Fragment mf = f.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundListFragment2.class.getName());
            if (mf != null && (mf instanceof BackgroundListFragment2)) {
                ((BackgroundListFragment2) mf).startCrop(f.selectedId);
            }
        }

        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        // Both the loading view and the progress dialog are closed once the unlock has been
        // handled.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    //endregion

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*Initialize image loader and catalog repository*/
        imageLoader = new ImageLoader2(activity.getApplicationContext());
        catalogCache = new CatalogRepository(activity, 1);

        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // Session timeout is in milliseconds: 1800000 ms is 30 minutes.
        firebaseAnalytics.setSessionTimeoutDuration(1800000);

        final Bundle extras = getArguments();
        if (extras != null) {
            // getInt returns 0 when "orientation" is absent, overriding the default of 1; the
            // ratios keep their current values as defaults.
            orientation = extras.getInt("orientation");
            ratioHeight = extras.getFloat("image_ratio_height", ratioHeight);
            ratioWidth = extras.getFloat("image_ratio_width", ratioWidth);
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.background_fragment_main_new, container, false);
        viewPager = v.findViewById(R.id.viewpager);
        progressIndicator = v.findViewById(R.id.txtProgressIndicator);
        moreAppButton = v.findViewById(R.id.btnMoreApp);
        anchorView = v.findViewById(R.id.anchorView);
        cancelButton = v.findViewById(R.id.btnCancel);
        tabLayout = v.findViewById(R.id.tabLayout);
        errorView = v.findViewById(R.id.errorView);
        emptyView = v.findViewById(R.id.emptyView);
        errorProgressBar = v.findViewById(R.id.errorProgressBar);
        final TextView errorLabel = v.findViewById(R.id.labelError);
        // The error label is the err_error_list format string filled with the app name.
        final String label = String.format(getString(R.string.err_error_list), getString(R.string.app_name));
        errorLabel.setText(label);
        bannerContainer = v.findViewById(R.id.bannerAdView);
        // Keeps up to three pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(3);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Non-premium users get a top banner, a fresh interstitial request and, unless one is
        // already loaded, a rewarded ad.
        if (!SessionManager.getInstance().isPremium()) {
            AdMobManager.getInstance().loadAdaptiveBannerAd(bannerContainer, hostActivity, VerticalPosition.TOP);
            if (AdMobManager.getInstance() != null) {
                AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.INSIDE_EDITOR);
            }

            if (AdMobManager.getInstance() != null && !AdMobManager.getInstance().isAdLoadedRewardedAd()) {
                AdMobManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);

        try {
            // Endless pulse on the more-apps button, stopped in onDestroyView; failures only print
            // a stack trace.
            moreAppAnimation = YoYo.with(Techniques.Pulse).duration(700).repeat(YoYo.INFINITE).playOn(moreAppButton);
        } catch (final Throwable e) {
            e.printStackTrace();
        }

        // If catalogs survived an earlier view, refresh quietly; otherwise show the progress
        // indicator.
        if (catalogs.size() > 0) {
            fetchImages(false);
        } else {
            fetchImages(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (moreAppAnimation != null) {
            moreAppAnimation.stop();
            moreAppAnimation = null;
        }

        // Unbinds the pager, tabs, listeners and dialog so the destroyed view tree is not
        // referenced from this fragment.
        if (viewPager != null) {
            viewPager.removeAllViews();
            viewPager.setAdapter(null);
            viewPager = null;
        }

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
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

        if (progressIndicator != null) {
            progressIndicator = null;
        }

        if (loadingView != null) {
            loadingView = null;
        }

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Order: cancel the ad timer, release the held objects, then drop the ad manager's
        // callbacks.
        AdMobManager.getInstance().cancelTimer();
        /*Release All resources*/
        releaseResources();

        AdMobManager.getInstance().removeCallbacks();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        /*Release All resources*/
        releaseResources();
    }

    /**
     * PNG at quality 100 with free-style cropping and the accent and white colours applied to the
     * UCrop screen; returns the builder carrying these options.
     */
    public UCrop applyCropOptions(final UCrop crop) {
        final UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(activity, R.color.white));
        options.setToolbarWidgetColor(ContextCompat.getColor(activity, R.color.white));

        return crop.withOptions(options);
    }

    public void releaseResources() {
        if (activity != null) {
            activity = null;
        }

        if (imageLoader != null) {
            imageLoader = null;
        }

        if (bannerContainer != null) {
            bannerContainer = null;
        }

        if (catalogCache != null) {
            catalogCache = null;
        }

        // Emptied before being nulled, so any other holder of this list reference also sees it
        // empty.
        if (catalogs != null) {
            catalogs.clear();
            catalogs = null;
        }
    }

    @Override
    public void onItemChecked(final int position, final Boolean isChecked) {
    }

    @Override
    public void onItemClick(final int position, final Object type) {
        final Catalog c = (Catalog) type;
        if (c != null) {
            final BaseFragment2 f = new BaseFragment2();
            f.presenter = null;
            final Bundle bundle = new Bundle();
            bundle.putInt("catlog_id", c.getCatalogId());
            bundle.putInt("orientation", orientation);
            f.setArguments(bundle);
        }
    }

    @Override
    public void onItemClick(final int position, @Nullable final String url) {
    }

    /**
     * Fetch the catalog list from server
     *
     * @param showProgressBar : show/hide progressbar
     */
    public void fetchImages(final Boolean showProgressBar) {
        // Request body is a CatalogInfo with the sub-category id and a cache flag: 1 when caching
        // is enabled or SessionManager is absent, 0 otherwise.
        final String url = Constants.API_NAME;
        final CatalogInfo catalog = new CatalogInfo();
        catalog.setSubCategoryId(subCategoryId);
        if (SessionManager.getInstance() != null) {
            final int isCacheEnable = SessionManager.getInstance().isCacheEnabled() ? 1 : 0;
            catalog.setIsCacheEnable(isCacheEnable);
        } else {
            catalog.setIsCacheEnable(1);
        }

        final SessionManager sessionManager = SessionManager.getInstance();
        final String token = sessionManager.getToken();
        // With no stored token the unauthenticated fallback is used instead, and no progress
        // indicator is shown.
        if (token == null || token.length() == 0) {
            loadCatalogs();
            return;
        }

        final String inputJson = new Gson().toJson(catalog, CatalogInfo.class);
        if (showProgressBar && progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }

        final Map<String, String> headers = new HashMap<>();
        // The stored token goes out as a bearer Authorization header.
        headers.put("Authorization", "Bearer " + token);

        final GsonRequest request = new GsonRequest(
                url,
                inputJson,
                CatalogResponse2.class,
                headers,
                new CatalogResponseListener(this),
                new CatalogErrorListener(this, showProgressBar)
        );

        // The request is built first but only queued while the activity is alive and this fragment
        // is added.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }

        request.addParam("api_name", url);
        request.addParam("request_json", inputJson);
        request.setShouldCache(true);

        // With caching off, the cached entry for this request's key is soft-invalidated
        // (fullExpire false), so it must be refreshed before reuse.
        if (SessionManager.getInstance().isCacheEnabled()) {
            request.enableCache();
        } else {
            VolleyQueue.getInstance(activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
        }

        //Adding request to the queue
        request.setRetryPolicy(new DefaultRetryPolicy(
                Constants.RETRY_COUNT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleyQueue.getInstance(activity).addToRequestQueue(request);
    }

    /**
     * Fallback request used when no session token is stored
     */
    public void loadCatalogs() {

        // Fallback: posts an empty JSON object to SERVER_URL with no headers and no caching,
        // handled by the fallback listeners.
        final String url = Constants.SERVER_URL;
        final GsonRequest req = new GsonRequest(
                url,
                "{}",
                CatalogResponse.class,
                null,
                new FallbackResponseListener(this),
                new FallbackErrorListener(this)
        );

        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }

        req.setShouldCache(false);
        req.setRetryPolicy(new DefaultRetryPolicy(
                Constants.RETRY_COUNT, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        final VolleyQueue queue = VolleyQueue.getInstance(activity.getApplicationContext());
        queue.addToRequestQueue(req);
    }

    public void startCrop(final String uri) {

        // Does nothing unless the activity is alive and the fragment is added; any exception
        // during setup is printed and swallowed.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }

        try {
            if (ActivityValidator.isConnected()) {

                // The output file goes into the UCrop folder and is named with the current
                // millisecond time, so each crop gets a new file.
                UCrop uCrop = UCrop.of(
                        Uri.parse(uri),
                        Uri.fromFile(new File(FileUtils2.getDirectory(activity, ATMApplication.imageUCropFolder), "U_Crop_Image_" +
                                System.currentTimeMillis() + ".png")));

                uCrop.withAspectRatio(ratioWidth, ratioHeight);
                uCrop = applyCropOptions(uCrop);

                // Output is capped at 1024 by 1024 pixels, and the crop is started from the
                // activity, which must be a BaseActivity.
                uCrop.withMaxResultSize(1024, 1024)
                        .start(((BaseActivity) activity));
            } else {
                // Without a connection the crop screen is not opened and a snackbar is shown
                // instead.
                showError("Application is unable to connect with internet.");
            }
        } catch (final Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                Objects.toString(resultUri);

                // Only a non-null, non-empty output URI is passed on to returnImagePath.
                if (resultUri != null) {
                    try {
                        final String value = resultUri.toString();
                        if (value.length() > 0) {
                            returnImagePath(value);
                        }
                    } catch (final Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                try {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null && cropError.getMessage() != null) {
                        cropError.getMessage();
                    }
                } catch (final Throwable e) {
                    e.printStackTrace();
                }
                // The image page tells of its own crops below; a crop from a catalog page is told here.
                if (pagerAdapter == null || !(pagerAdapter.currentFragment instanceof BackgroundImageFragment)) {
                    showError(getString(R.string.err_failed_to_pick_img));
                }
            }
        }

        // Every result, crop or not, is also forwarded to the current page when it is the
        // image-picking page.
        if (pagerAdapter != null) {
            Fragment fragment = pagerAdapter.currentFragment;
            if (fragment != null && fragment instanceof BackgroundImageFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void returnImagePath(final String imagePath) {
        if (pagerAdapter == null) {
            return;
        }

        // The result goes to the current page's activity and uses that page's orientation, not
        // this fragment's.
        final Fragment fragment = pagerAdapter.currentFragment;
        if (fragment == null || !(fragment instanceof BaseFragment2)) {
            return;
        }

        final BaseFragment2 f = (BaseFragment2) fragment;
        if (!AppUtils.isContextAlive(f.activity)) {
            return;
        }

        // Blank or whitespace-only paths are ignored, leaving the activity open.
        if (imagePath == null || imagePath.trim().isEmpty()) {
            return;
        }

        if (f.orientation == 1) {
            // The intent carries img_path and orientation back to the caller through setResult;
            // the activity then finishes.
            final Intent intent = new Intent(f.activity, BackgroundActivityPortrait.class);
            intent.putExtra("img_path", imagePath);
            intent.putExtra("orientation", f.orientation);
            f.activity.setResult(Activity.RESULT_OK, intent);
            f.activity.finish();
        } else {
            final Intent intent = new Intent(f.activity, BackgroundActivityLandscape.class);
            intent.putExtra("img_path", imagePath);
            intent.putExtra("orientation", f.orientation);
            f.activity.setResult(Activity.RESULT_OK, intent);
            f.activity.finish();
        }
    }

    public void populateTabs() {
        try {
            if (pagerAdapter == null || cachedItems == null) {
                return;
            }

            if (catalogs == null || viewPager == null || tabLayout == null) {
                return;
            }

            // Clears the old tabs, pages and titles and resets the adapter, so repeated calls do
            // not stack duplicate pages.
            final BackgroundListFragment2 owner = (BackgroundListFragment2) pagerAdapter.hostFragment;
            owner.tabLayout.removeAllTabs();
            owner.viewPager.removeAllViews();
            pagerAdapter.fragmentList.clear();
            pagerAdapter.titleList.clear();
            owner.viewPager.setAdapter(null);
            owner.viewPager.setAdapter(owner.pagerAdapter);

            // Index 0 is always the image-picking page, titled "Pick Your Own", before any catalog
            // page.
            final BackgroundImageFragment fragment = new BackgroundImageFragment();
            fragment.snackbarContainer = anchorView;
            final Bundle bundle = new Bundle();
            bundle.putInt("orientation", orientation);
            bundle.putFloat("image_ratio_height", ratioHeight);
            bundle.putFloat("image_ratio_width", ratioWidth);
            fragment.setArguments(bundle);
            pagerAdapter.fragmentList.add(fragment);
            pagerAdapter.titleList.add("Pick Your Own");

            cachedItems.clear();
            final ArrayList ids = catalogCache != null ? new ArrayList(catalogCache.getPurchasedCatalogIds()) : new ArrayList();
            cachedItems.addAll(ids);
            for (int i = 0; i < catalogs.size(); i++) {
                final BaseFragment2 f = new BaseFragment2();
                f.presenter = null;
                final Integer catalog_id = ((Catalog) catalogs.get(i)).getCatalogId();
                boolean is_free = ((Catalog) catalogs.get(i)).getIsFree() == 1;
                Bundle bundle1 = new Bundle();
                bundle1.putInt("catalog_id", catalog_id);
                bundle1.putInt("orientation", orientation);
                bundle1.putFloat("image_ratio_height", ratioHeight);
                bundle1.putFloat("image_ratio_width", ratioWidth);
                // A catalog opens unlocked if it is free, the user is premium or its id is among
                // the purchased ids; e.g. catalogs 7 (isFree 1) and 9 (isFree 0) with purchased
                // ids [9] both get is_free true.
                if (is_free || SessionManager.getInstance().isPremium() || (cachedItems.size() > 0 && cachedItems.contains(catalog_id))) {
                    bundle1.putBoolean("is_free", true);
                } else {
                    bundle1.putBoolean("is_free", false);
                }
                f.setArguments(bundle1);

                final String title = ((Catalog) catalogs.get(i)).getName();
                // Pages and titles are added in step, so title i always names page i.
                pagerAdapter.fragmentList.add(f);
                pagerAdapter.titleList.add(title);
            }

            viewPager.setAdapter(pagerAdapter);
            // Posted to the pager's message queue, so it runs after this rebuild has finished.
            viewPager.post(new DelayedRunnable(this, 5));

            if (tabLayout != null) {
                tabLayout.setupWithViewPager(viewPager);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
