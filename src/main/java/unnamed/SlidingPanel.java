/*
 * Lists pattern catalogs as tabs of a pager and lets the user pick or unlock a pattern.
 * onViewCreated calls loadCatalogs. Without a session token, requestSessionToken fetches one and
 * calls loadCatalogs again. The catalog response goes to BackgroundCatalogListener, and failures
 * go to onCatalogError, which retries after a 401 that carries a new token. refreshCatalogList
 * turns catalogs into one FadePanel page each, flagged free or locked. For a locked pattern,
 * onUserEarnedReward sets a flag; onAdClosed2 then records the unlock and hands the pattern back
 * through returnPattern.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pattern catalog pager of the background and text pattern screens (hosted by
 * BackgroundPatternActivityPortrait/Landscape): one tab and one FadePanel page per non-featured
 * pattern catalog from the server. A locked pattern opens the unlock dialog (close, buy premium,
 * watch a rewarded ad); a usable one is returned to the caller as "pattern_image_path".
 */
public class SlidingPanel extends BaseFragment implements View.OnClickListener, RewardAdCallback {
    /**
     * Read by every page rebuild and view update here; a size of 0 means nothing is listed yet,
     * which decides the error or empty view and whether a reload shows progress.
     */
    public final ArrayList<Catalog> catalogs = new ArrayList<>();
    /**
     * Reloaded from CatalogRepository at the start of each rebuild, so a purchase made meanwhile
     * unlocks its catalog on the next rebuild.
     */
    public final ArrayList<Integer> purchasedCatalogIds = new ArrayList<>();
    /**
     * Created in onAttach, before any view exists, and holds the pages and tab titles that
     * refreshCatalogList fills.
     */
    public PatternPagerAdapter pagerAdapter;
    /** The page on screen, set by the pager. */
    public PanelPage currentPage;
    /** Mode toggled between 0 and activeMode on every page change (PageSelectedListener kind 0). */
    public int currentMode = 0;
    public int activeMode = 0;
    /**
     * Read from a string resource in onAttach and sent as the sub-category of the catalog request.
     */
    public int subCategoryId = 0;
    /**
     * Defaults to 1 unless the arguments say otherwise; each page receives it, and it is returned
     * with the chosen pattern.
     */
    public int orientation = 1;
    public Dialog dialog;
    public ProgressBar loadingView;
    public ProgressBar errorProgressBar;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public LinearLayout anchorView;
    public ImageView cancelButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /** The locked pattern the unlock dialog was opened for. */
    public String selectedItemId = "";
    /**
     * The path handed back once the ad for selectedItemId has been watched and closed.
     */
    public String selectedPatternPath = "";
    /** Set by onUserEarnedReward and consumed once when the ad closes. */
    public boolean rewarded = false;
    /** Set while a rewarded ad asked for from the dialog is still loading. */
    public boolean retryPending = false;

    /** Rebuilds every page from catalogs; any failure is only logged. */
    public static void refreshCatalogList(SlidingPanel panel) {
        // The adapter, pager and tabs are null before onAttach or onCreateView and after
        // onDestroyView, and the rebuild is then skipped.
        if (panel.pagerAdapter == null || panel.viewPager == null || panel.tabLayout == null) {
            return;
        }
        try {
            panel.purchasedCatalogIds.clear();
            panel.purchasedCatalogIds.addAll(CatalogRepository.getPurchasedCatalogIds());
            // Both lists are emptied and the adapter detached before refilling, so the pager never
            // asks for a position that the lists no longer hold.
            panel.pagerAdapter.pages.clear();
            panel.pagerAdapter.titles.clear();
            panel.viewPager.setAdapter(null);
            for (Catalog catalog : panel.catalogs) {
                int catalogId = catalog.getCatalogId();
                // A catalog is usable when its isFree is 1, the user is premium, or its id was
                // purchased. Example: isFree 0, not premium, id 12 among the purchased ids gives
                // true. A null isFree counts only as not free.
                boolean free = (catalog.getIsFree() != null && catalog.getIsFree() == 1)
                        || SessionManager.getInstance().isPremium()
                        || panel.purchasedCatalogIds.contains(catalogId);
                FadePanel page = new FadePanel();
                Bundle bundle = new Bundle();
                bundle.putInt("catalog_id", catalogId);
                bundle.putInt("orientation", panel.orientation);
                bundle.putBoolean("is_free", free);
                page.setArguments(bundle);
                panel.pagerAdapter.pages.add(new PanelPage(page));
                panel.pagerAdapter.titles.add(catalog.getName());
            }
            // Re-attaching creates the pages again, and setupWithViewPager rebuilds the tabs from
            // getPageTitle.
            panel.viewPager.setAdapter(panel.pagerAdapter);
            panel.tabLayout.setupWithViewPager(panel.viewPager);
        } catch (Throwable e) {
            // A failure after setAdapter(null) leaves the pager without pages until the next
            // successful rebuild.
            e.printStackTrace();
        }
    }

    /** An empty list shows the error view; otherwise error, empty and progress views are hidden. */
    public static void updateErrorView(SlidingPanel panel) {
        if (panel.errorView == null || panel.emptyView == null || panel.errorProgressBar == null) {
            return;
        }
        // With nothing listed, only the error view is shown, with its progress bar and the empty
        // view hidden.
        if (panel.catalogs.size() == 0) {
            panel.errorView.setVisibility(View.VISIBLE);
            panel.errorProgressBar.setVisibility(View.GONE);
            panel.emptyView.setVisibility(View.GONE);
        } else {
            panel.errorView.setVisibility(View.GONE);
            panel.emptyView.setVisibility(View.GONE);
            panel.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /** An empty list shows the empty view; otherwise error, empty and progress views are hidden. */
    public static void updateEmptyView(SlidingPanel panel) {
        if (panel.errorView == null || panel.emptyView == null || panel.errorProgressBar == null) {
            return;
        }
        // On an empty list the error progress bar keeps whatever state it had.
        if (panel.catalogs.size() == 0) {
            panel.emptyView.setVisibility(View.VISIBLE);
            panel.errorView.setVisibility(View.GONE);
        } else {
            panel.emptyView.setVisibility(View.GONE);
            panel.errorView.setVisibility(View.GONE);
            panel.errorProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The resource must hold digits, or attaching throws NumberFormatException.
        subCategoryId = Integer.parseInt(getString(R.string.pattern_sub_cat_id));
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        pagerAdapter = new PatternPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orientation = arguments.getInt("orientation", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pattern_catalogs, container, false);
        cancelButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        loadingView = view.findViewById(R.id.loadingView);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        anchorView = view.findViewById(R.id.anchorView);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        // Up to three pages on each side stay alive, so swiping nearby doesn't reload them.
        viewPager.setOffscreenPageLimit(3);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A rewarded ad is preloaded only for non-premium users when none is loaded yet; its
        // callbacks come to this fragment.
        if (!SessionManager.getInstance().isPremium() && !AdMobManager.getInstance().isAdLoadedRewardedAd()) {
            AdMobManager.getInstance().loadRewardedVideoAd(this);
        }
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new PageSelectedListener(this, 0));
        // When catalogs survive from an earlier view, pages are rebuilt at once and a refresh runs
        // without the loading spinner; otherwise the first load shows it.
        if (catalogs.size() > 0) {
            refreshCatalogList(this);
            loadCatalogs(false);
        } else {
            loadCatalogs(true);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (AppUtils.isContextAlive(activity)) {
                activity.finish();
            }
        } else if (id == R.id.errorView) {
            // Tapping the error view retries with its own progress bar plus the loading spinner.
            errorProgressBar.setVisibility(View.VISIBLE);
            loadCatalogs(true);
        }
    }

    /**
     * Results the host forwards (every code but the pattern screen's own 2712) go to the page on
     * screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentPage != null && currentPage.fragment != null) {
            currentPage.fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Asks for the pattern catalogs of subCategoryId. Without a session token a token is fetched
     * first and the request sent once it arrives.
     */
    public void loadCatalogs(boolean showProgress) {
        String token = SessionManager.getInstance().getSessionToken();
        // The catalog request needs a token. The token request's listener calls this method again,
        // so the token always arrives before the catalogs are asked for.
        if (token == null || token.length() == 0) {
            requestSessionToken();
            return;
        }
        String url = Constants.CATALOG_ITEMS_URL;
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setSubCategoryId(subCategoryId);
        // The cache flag travels in the request body as 1 or 0; it is on unless it was stored as
        // false.
        catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
        if (showProgress && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        GsonRequest request = new GsonRequest(url, json, CatalogResponse2.class, headers,
                new BackgroundCatalogListener(this), (Response.ErrorListener) this::onCatalogError);
        // The request is built but never sent once the activity is gone or the fragment is
        // detached.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        // The URL and body are passed along with the request, and its timeout is
        // Constants.TIMEOUT_MS.
        request.sendCached(activity, url, json, Constants.TIMEOUT_MS.intValue());
    }

    /** Fetches a session token with an empty body, stores it and loads the catalogs again. */
    public void requestSessionToken() {
        // The token endpoint gets an empty JSON object and no headers.
        GsonRequest request = new GsonRequest(Constants.tokenUrl, "{}", CatalogResponse.class, null,
                (Response.Listener) response -> {
                    CatalogResponse result = (CatalogResponse) response;
                    // A response that arrives after the fragment was removed is dropped.
                    if (!AppUtils.isContextAlive(activity) || !isAdded()) {
                        return;
                    }
                    if (result != null && result.getResponse() != null && result.getResponse().getSessionToken() != null
                            && result.getResponse().getSessionToken().length() > 0) {
                        SessionManager.getInstance().setSessionToken(result.getResponse().getSessionToken());
                        // The spinner shows only when nothing is listed yet; otherwise the reload
                        // runs quietly.
                        loadCatalogs(catalogs.size() == 0);
                    } else {
                        // A response without a usable token ends in the error view, with no second
                        // attempt.
                        updateErrorView(this);
                    }
                }, (Response.ErrorListener) this::onCatalogError);
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        // The token reply is not cached. It gets TIMEOUT_MS per attempt, 1 retry and a backoff
        // multiplier of 1.0, so the retry keeps the same timeout.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT_MS.intValue(), 1, 1.0f));
        VolleyQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * A 401 carrying a new token stores it and retries; any other failure shows the error view
     * (when nothing is listed yet) and the message.
     */
    public void onCatalogError(VolleyError error) {
        // The spinner is hidden even when the fragment is already gone, since the view may still
        // exist.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        // The server's 401 carries the new token in errCause. It is stored and the catalogs are
        // asked for again; a 401 without one falls through to the error view.
        if (error instanceof ApiError && CommonUtils.codeOf((ApiError) error) == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                loadCatalogs(catalogs.size() == 0);
                return;
            }
        }
        updateErrorView(this);
        // An ApiError shows its own message, and any other error the no-internet text. The
        // snackbar sits on the error view, anchored to anchorView.
        String message = error instanceof ApiError ? error.getMessage() : getString(R.string.pattern_err_no_internet);
        if (message != null && !message.isEmpty() && errorView != null) {
            AppUtils.showAnchoredSnackbar(activity, errorView, anchorView, message);
        }
    }

    /** Hands the chosen pattern back to the screen that opened this one, and closes it. */
    public void returnPattern(String patternPath) {
        // A null or blank path is ignored and the screen stays open.
        if (!AppUtils.isContextAlive(activity) || patternPath == null || patternPath.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("pattern_image_path", patternPath);
        // The orientation goes back with the path, so the caller receives both in its result.
        intent.putExtra("orientation", orientation);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Opens the unlock dialog for a locked pattern of the page on screen: close, buy premium, or
     * watch a rewarded ad to unlock this one pattern. Only one dialog shows at a time.
     */
    public void showUnlockDialog(String itemId, String patternPath) {
        // Returning while a dialog is showing keeps taps from stacking a second one over it.
        if (!AppUtils.isContextAlive(activity) || !isAdded() || (dialog != null && dialog.isShowing())) {
            return;
        }
        // Both values are kept because the reward arrives later, through the ad callbacks, after
        // this method has returned.
        selectedItemId = itemId;
        selectedPatternPath = patternPath;
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_sticker_purchase, null);
        ((TextView) layout.findViewById(R.id.textViewTitle)).setText(getString(R.string.unlimited_patterns));
        ((TextView) layout.findViewById(R.id.txtTitle)).setText(getString(R.string.terms_n_title_pattern));
        ((TextView) layout.findViewById(R.id.txtTerms)).setText(getString(R.string.terms_n_cond_pattern));
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setView(layout);
        dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own shape show instead of the
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Tapping outside doesn't close the dialog; only its close button or a rewarded unlock
        // does.
        dialog.setCanceledOnTouchOutside(false);
        // ActionClickListener2 kinds 0, 1 and 2 serve the close, purchase and watch-video buttons.
        layout.findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener2(this, 0));
        layout.findViewById(R.id.btnPurchase).setOnClickListener(new ActionClickListener2(this, 1));
        layout.findViewById(R.id.btnWatchVideo).setOnClickListener(new ActionClickListener2(this, 2));
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Only a flag is set here; the unlock waits until onAdClosed2, after the user has closed
        // the ad.
        rewarded = true;
    }

    /** After an earned reward the pattern is unlocked for good and returned at once. */
    @Override
    public void onAdClosed2() {
        // Closing the ad without earning the reward leaves the dialog open and nothing unlocked.
        if (!rewarded) {
            return;
        }
        rewarded = false;
        // The id joins SessionManager's unlocked image ids, so the unlock is kept in preferences
        // across runs.
        SessionManager.getInstance().addUnlockedImage(selectedItemId);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        returnPattern(selectedPatternPath);
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailed(AdError adError, String message) {
        // A failed ad hides the spinner and shows the message as a toast, if there is one.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(activity) && message != null && message.length() > 0) {
            AppUtils.showToast(activity, message);
        }
    }

    /** A retried ad that has loaded is shown straight away. */
    @Override
    public void onAdLoaded() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        // Only an ad asked for through onRetryStarted is shown when it loads; the preload from
        // onViewCreated just waits.
        if (retryPending) {
            retryPending = false;
            if (AppUtils.isContextAlive(activity)) {
                AdMobManager.getInstance().showRewardedAd(this, activity);
            }
        }
    }

    @Override
    public void onAdOpened() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Marks that the user asked for an ad that isn't loaded yet, and shows the spinner until
     * onAdLoaded or onRetryFailed.
     */
    public void onRetryStarted() {
        retryPending = true;
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void onRetryFailed() {
        // Clearing the flag keeps a later load from opening an ad the user no longer waits for.
        retryPending = false;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(activity)) {
            AppUtils.showToast(activity, getString(R.string.pattern_err_reward_not_loaded));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling the view fields makes the null checks in the static
        // helpers and ad callbacks skip their work until a new view exists.
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        tabLayout = null;
        cancelButton = null;
        errorView = null;
        emptyView = null;
        errorProgressBar = null;
        loadingView = null;
        anchorView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks are removed only when the fragment itself is destroyed, so ad events can still
        // arrive between onDestroyView and here; the handlers null-check their views for that.
        AdMobManager.getInstance().removeCallbacks();
    }

    /** Pages of the pattern pager; the page on screen becomes the panel's currentPage. */
    public static final class PatternPagerAdapter extends FragmentStatePagerAdapter {
        public final SlidingPanel panel;
        public final ArrayList<PanelPage> pages = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public PatternPagerAdapter(SlidingPanel panel, FragmentManager fragmentManager) {
            // With this behaviour only the page on screen reaches the resumed state; neighbouring
            // pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.panel = panel;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instance created in refreshCatalogList, whose arguments carry
            // the catalog id, orientation and free flag.
            return pages.get(position).fragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every existing page on a change, so a rebuild
            // never shows a stale catalog.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The bound check skips a position left from before a rebuild shrank pages.
            // currentPage is the page that onActivityResult forwards results to.
            if (position < pages.size()) {
                panel.currentPage = pages.get(position);
            }
            super.setPrimaryItem(container, position, object);
        }
    }
}
