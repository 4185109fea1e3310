/*
 * Shows a paged list of search results for one keyword and lets the user start new searches.
 * onCreate reads the keyword and tag history from the launching intent, parses a word list from
 * the en_words.json asset into the autocomplete, wires the result adapter, and calls
 * restartSearch. restartSearch clears the shared result list and calls loadSearchPage(1), which
 * sends a cached Volley request with the session's bearer token, or calls loadFallbackPage when no
 * token exists. Helper listener objects built with this activity handle the responses, and
 * applyPageResult, removeLoadingItem and showEmptyState update the list and the error view. Back,
 * clear and hardware back return tagHistory through setResult, and ad callbacks lead to
 * openSelectedItem, which launches EditActivity for the searchItem field.
 */
package com.ui.search_template.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActionHandler;
import unnamed.ActivityCallbackAdapter;
import unnamed.AdEvent;
import unnamed.AdListener2;
import unnamed.AdMobManager;
import unnamed.AppInfo;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CachedJsonRequest;
import unnamed.CatalogInfo;
import unnamed.CatalogResponse;
import androidx.core.content.ContextCompat;
import unnamed.Constants;
import unnamed.EditorActionListener;
import unnamed.ErrorHandler;
import unnamed.ErrorListener;
import unnamed.FileUtils3;
import unnamed.GsonRequest;
import unnamed.ImageLoader2;
import unnamed.KeyboardUtils;
import unnamed.JsonListObj;
import unnamed.LoadCallback2;
import unnamed.InHouseAdManager;
import unnamed.ResponseHandler;
import unnamed.SampleEntity;
import unnamed.SearchFooterRunnable;
import unnamed.SearchListener;
import unnamed.SearchResponseListener;
import unnamed.SearchResultAdapter;
import unnamed.SearchSuggestionAdapter;
import unnamed.SearchTextWatcher;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.TemplateJson;
import unnamed.VerticalPosition;
import unnamed.VolleyQueue;
import unnamed.WordsResponse;

/**
 * One activity object serves as the callback target for paging (LoadCallback2), suggestion and tag
 * events (SearchListener), view clicks, and the interstitial ad flow (AdListener2).
 */
public class SearchResultActivity extends BaseActivity implements
        LoadCallback2, SearchListener, View.OnClickListener, AdListener2 {
    /**
     * Sent as the main sub-category id of every search request built in loadSearchPage.
     */
    public static final int NO_OFFSET = 0;
    /**
     * The same list instance is handed to SearchResultAdapter, so any add or remove here must be
     * followed by the matching adapter notify call, and the field is final so the adapter's
     * reference stays valid.
     */
    public final ArrayList<SampleEntity> searchResults = new ArrayList<>();
    /**
     * Replaced in onCreate by the integer parsed from the search_tag_cat_id string resource;
     * Integer.parseInt throws if that resource is not a plain integer.
     */
    public int subCategoryId = 0;
    public Gson gson;
    public SearchResultActivity activity;
    /**
     * Read by openSelectedItem; while it is null an ad callback opens nothing.
     */
    public SampleEntity searchItem;
    public ImageView moreAppButton, backButton, scrollTopButton, searchIconButton;
    public ImageView voiceButton, clearButton;
    public FrameLayout bannerAdView;
    public ProgressDialog progressDialog;
    public AutoCompleteTextView searchInput;
    public RelativeLayout errorView;
    public LinearLayout anchorView;
    public RelativeLayout rootView;
    public RecyclerView resultsRecycler;
    public SearchResultAdapter resultsAdapter;
    public ProgressBar errorProgressBar;
    /**
     * Current query; loadSearchPage sends no request while it is null or empty, and the search
     * icon, suggestions and voice input replace it before calling restartSearch.
     */
    public String searchKeyword;
    public ArrayList<String> suggestions = new ArrayList<>();
    /**
     * May become null in onCreate, because getStringArrayListExtra returns null when the extra is
     * absent; loadSearchPage refreshes it only when it is non-null, and it is sent back to the
     * caller on finish.
     */
    public ArrayList<String> tagHistory = new ArrayList<>();
    public SwipeRefreshLayout swipeRefresh;
    public Snackbar snackbar;

    public SearchResultActivity() {
        // Reads the default key; the value itself is not used here
        String key = Constants.defaultKey;
    }

    // Clears the current results and loads the first page again
    public final void restartSearch() {
        // Clearing and notifying before the load leaves the list empty, so loadSearchPage sees
        // page 1 with size 0 and turns the refresh spinner on.
        searchResults.clear();
        if (resultsAdapter != null) resultsAdapter.notifyDataSetChanged();
        loadSearchPage(1, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        activity = this;

        // Firebase Analytics configuration
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
        mFirebaseAnalytics.setSessionTimeoutDuration(1800000); // 30 minutes session timeout

        // The same Gson instance serializes CatalogInfo request bodies and parses the words asset,
        // so both depend on @Expose annotations.
        gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        anchorView = findViewById(R.id.anchorView);
        backButton = findViewById(R.id.btnBack);
        moreAppButton = findViewById(R.id.btnMoreApp);
        voiceButton = findViewById(R.id.btn_voice);
        searchIconButton = findViewById(R.id.search_icon);
        clearButton = findViewById(R.id.btn_clear);
        resultsRecycler = findViewById(R.id.searchedResultRecycler);
        searchInput = findViewById(R.id.searchedTag);
        errorView = findViewById(R.id.errorView);
        TextView errorLabel = findViewById(R.id.labelError);
        errorProgressBar = findViewById(R.id.errorProgressBar);
        rootView = findViewById(R.id.rootView);
        scrollTopButton = findViewById(R.id.btnBottomTop);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        bannerAdView = findViewById(R.id.bannerAdView);
        // The swipe gesture stays off; the layout is used only as a spinner, which loadSearchPage
        // turns on and hideLoadingFooter turns off.
        swipeRefresh.setEnabled(false);
        // Get the extras (if there are any)
        Intent intent = getIntent();
        if (intent != null) {
            //for string
            searchKeyword = intent.getStringExtra("tag_name");
            // The category id comes from a string resource rather than from the intent.
            subCategoryId = Integer.parseInt(getString(R.string.search_tag_cat_id));
            //for Arraylist
            tagHistory = intent.getStringArrayListExtra("tag_history_list");
        }
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.color_blue_lite),
                ContextCompat.getColor(activity, R.color.colorPurple),
                ContextCompat.getColor(activity, R.color.colorSkyBlue));
        swipeRefresh.setOnRefreshListener(() -> {
            // Swipe refresh is disabled for this screen
        });
        final View rootContentView = findViewById(android.R.id.content);
        if (rootContentView != null && rootContentView.getViewTreeObserver() != null) {
            // The listener removes itself on the first global layout pass and does nothing else;
            // it re-fetches the content view and catches any Throwable around the removal.
            rootContentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            try {
                                if (rootContentView != null && rootContentView.getViewTreeObserver() != null) {
                                    final View content = findViewById(android.R.id.content);
                                    if (content != null && content.getViewTreeObserver() != null) {
                                        content.getViewTreeObserver().removeOnGlobalLayoutListener(
                                                this);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
        // Load banner ad if user is not premium
        if (!SessionManager.getInstance().isPremiumUser()) {
            AdMobManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, VerticalPosition.TOP);
            // Request new interstitial ad with CARD_CLICK event
            if (AdMobManager.getInstance() != null) {
                // The interstitial is requested up front with the CARD_CLICK event; the ad
                // callbacks onAdClosed and notLoadedYetGoAhead both end in openSelectedItem.
                AdMobManager.getInstance().requestNewInterstitialAd(AdEvent.CARD_CLICK);
            }
        }
        try {
            // repeat(-1) makes the pulse loop until the view goes away; any animation failure is
            // only logged.
            YoYo.with(Techniques.Pulse)
                    .duration(700)
                    .repeat(-1)
                    .playOn(moreAppButton);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Inserts the app name into the err_error_list format string.
        errorLabel.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        searchInput.setOnEditorActionListener(new EditorActionListener(this, 4));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, 6));

        // The dialog covers the asset parse below, and each of the four branches that follow
        // dismisses it, whether or not parsing succeeds.
        try {
            if (AppUtils.isContextAlive(this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(R.string.please_wait));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    if (!progressDialog.isShowing())
                        progressDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
// Clear Json
        suggestions.clear();
// Get Json from Asset
        ArrayList<String> enWordsList = new ArrayList<>();

        // enWordsList stays an empty list unless the asset is non-empty and parses into a
        // WordsResponse with a non-null word list.
        if (AppUtils.isContextAlive(this) && gson != null) {
            String jsonString = FileUtils3.readAsset(this, "en_words.json");
            if (!jsonString.isEmpty()) {
                JsonReader jsonReader = new JsonReader(new StringReader(jsonString));
                // Lenient mode lets the reader accept JSON that strict parsing would reject.
                jsonReader.setLenient(true);
                WordsResponse wordsResponse = gson.fromJson(jsonReader, WordsResponse.class);
                if (wordsResponse != null && wordsResponse.getEnWords() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    enWordsList = wordsResponse.getEnWords();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Handle the case when wordsResponse is null
                }
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Handle the case when jsonString is empty
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // Handle the case when context is not alive or gson is null
        }

// Now, enWordsList is safely assigned either the parsed words or an empty ArrayList
        suggestions = enWordsList;

        // Implement on click listener
        backButton.setOnClickListener(this);
        scrollTopButton.setOnClickListener(this);
        searchIconButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        moreAppButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        //search result setup
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        resultsRecycler.setLayoutManager(layoutManager);
        searchResults.size();
        // Create new adapter
        resultsAdapter = new SearchResultAdapter(this, resultsRecycler,
                new ImageLoader2(getApplicationContext()), searchResults);
        // Set adapter to recycler
        resultsRecycler.setAdapter(resultsAdapter);
        resultsAdapter.actionListener = new ActionHandler(this, 16);
        resultsAdapter.itemCallback = new ActivityCallbackAdapter(this, 18);
        // The adapter reports tag, delete and suggestion events back through this activity's
        // SearchListener methods.
        resultsAdapter.searchListener = this;
        // Load first category page
        restartSearch();

//auto complete Text View - Initialize with default suggestions (_suggestions will be an ArrayList)
        if (searchInput != null && suggestions != null && suggestions.size() > 0) {
            // The suggestion adapter is attached only when at least one word was parsed, so an
            // empty asset leaves the field without a dropdown.
            if (AppUtils.isContextAlive(this)) {
                SearchSuggestionAdapter searchSuggestionsAdapter = new
                        SearchSuggestionAdapter(this, searchInput, suggestions);

                searchSuggestionsAdapter.searchListener = this;
                // # Important
                searchInput.setThreshold(1);
                searchInput.setAdapter(searchSuggestionsAdapter);
            }
        }

        //auto complete End
        if (searchInput == null) {
            // Everything below only sets the field text and the voice and clear icons; the first
            // search was already started by restartSearch above, with the keyword from the intent.
            return;
        }
        // Setting up the search keyword Start
        if (searchKeyword != null && !searchKeyword.isEmpty()) {
            // The keyword from the intent is shown in the field, and the clear icon replaces the
            // voice icon; with no keyword, the voice icon shows instead.
            searchInput.setText(searchKeyword);
            // Set the cursor to the end of the text
            searchInput.setSelection(searchKeyword.length());
            if (voiceButton == null || clearButton == null) {
                return;
            }
            // hid and show icon
            clearButton.setVisibility(View.VISIBLE);
            voiceButton.setVisibility(View.GONE);
        } else {
            searchInput.setText("");
            if (voiceButton == null || clearButton == null) {
                return;
            }
            clearButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
        }
        // hid and show icon End
    }


    /*Search Page Loader */
    @Override
    public final void onLoadMore(int newOffset, Boolean refresh) {
        // Footer updates are posted so they run on the UI thread after the current RecyclerView
        // pass; mode 1 is always posted first, then either a page load or mode 2.
        resultsRecycler.post(new SearchFooterRunnable(this, 1));
        if (refresh) {
            loadSearchPage(newOffset, false);
        } else
            resultsRecycler.post(new SearchFooterRunnable(this, 2));
    }
    /*search page loader end*/

    public final void loadSearchPage(Integer pageNumber, Boolean isSwipeRefresh) {
        try {
            // A leftover -11 entry is removed before any early return, so it does not survive an
            // aborted load.
            removeLoadingItem();
            if (searchKeyword == null || searchKeyword.isEmpty()) return;
            if (tagHistory != null) {
                // The current keyword is removed from the session's recent list, and tagHistory is
                // rebuilt from that list, so it mirrors the session without the current keyword.
                SessionManager.getInstance().removeRecentKeyword(searchKeyword, false);
                tagHistory.clear();
                tagHistory.addAll(SessionManager.getInstance().getRecentKeywords());
            }
            // Example: restartSearch passes page 1 with an empty list, so the spinner starts; page
            // 2 without a swipe leaves it unchanged.
            if (isSwipeRefresh || (pageNumber == 1 && searchResults.size() == 0)) {
                if (swipeRefresh != null) swipeRefresh.setRefreshing(true);
            }
            String newToken = SessionManager.getInstance().getToken();
            // With no session token, the unauthenticated fallback request replaces the search
            // request entirely.
            if (newToken == null || newToken.length() == 0) {
                loadFallbackPage(pageNumber, isSwipeRefresh);
                return;
            }
            // APi call for search item
            CatalogInfo catalogInfo = new CatalogInfo();
            catalogInfo.setMainSubCatId(NO_OFFSET);
            catalogInfo.setSubCategoryId(subCategoryId);
            catalogInfo.setSearchCategory(searchKeyword);
            catalogInfo.setPage(pageNumber);
            // Each page asks for 10 items.
            catalogInfo.setItemCount(10);
            catalogInfo.setIsZipSupported(1);
            catalogInfo.setPlatform(Constants.platformId);
            String lCode = AppInfo.getInstance().getCountryCode();
            catalogInfo.setCountryCode(lCode);

            if (SessionManager.getInstance() != null) {
                // The cache flag is sent as 1 or 0 from the session setting, and defaults to 1 if
                // no session instance exists.
                catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
            } else {
                catalogInfo.setIsCacheEnable(1);
            }

            // The same body string goes to SearchResponseListener and into the request params, so
            // the response handler sees exactly what was sent.
            String requestJsonString = gson.toJson(catalogInfo, CatalogInfo.class);

            if (resultsAdapter != null) {
                // The adapter's loadingMore flag is cleared before the request goes out.
                resultsAdapter.loadingMore = false;
            }

            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + newToken);

            // The success and error handlers carry the page number, and the error handler also
            // carries the swipe flag, so applyPageResult-style handling can tell first-page
            // failures apart.
            CachedJsonRequest searchRequest = new CachedJsonRequest(Constants.searchApiUrl, requestJsonString, headers,
                    new SearchResponseListener(this, requestJsonString, pageNumber),
                    new ErrorHandler(this, pageNumber, isSwipeRefresh));

            // When the context is no longer alive, the request is built but never enqueued.
            if (AppUtils.isContextAlive(activity)) {
                searchRequest.params.put("api_name", Constants.searchApiUrl);
                searchRequest.params.put("request_json", requestJsonString);
                searchRequest.setShouldCache(true);

                // With caching on, a response is reused for 86400000 ms, which is 24 hours; with
                // it off, the stored entry for this cache key is soft-expired (fullExpire false)
                // so Volley refreshes it.
                if (SessionManager.getInstance().isCacheEnabled()) {
                    searchRequest.cacheDuration = 86400000L;
                    searchRequest.useCache = true;
                } else {
                    VolleyQueue.getInstance(activity.getApplicationContext()).getRequestQueue().getCache()
                            .invalidate(searchRequest.getCacheKey(), false);
                }

                // Uses Constants.requestTimeoutMs as the timeout, with one retry and the default
                // backoff multiplier.
                searchRequest.setRetryPolicy(new DefaultRetryPolicy(
                        Constants.requestTimeoutMs,
                        1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                VolleyQueue.getInstance(activity).addToRequestQueue(searchRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts an empty JSON object to the fallback URL with no headers and no caching; success goes
     * to ResponseHandler with the page and swipe flag, and errors go to ErrorListener with the
     * page only.
     */
    public final void loadFallbackPage(int pageNumber, Boolean isSwipeRefresh) {
        String emptyJson = "{}";
        GsonRequest<CatalogResponse> dataRequest = new GsonRequest<>(
                Constants.fallbackApiUrl, emptyJson,
                CatalogResponse.class,
                null,
                new ResponseHandler(this, pageNumber, isSwipeRefresh),
                new ErrorListener(this, pageNumber)
        );
        if (AppUtils.isContextAlive(activity)) {
            dataRequest.setShouldCache(false);
            dataRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeoutMs,
                    1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleyQueue.getInstance(activity).addToRequestQueue(dataRequest);
        }
    }

    /**
     * With results present, this only hides the error view; with none, it shows the error view
     * with its spinner hidden, and tapping that view calls restartSearch through onClick.
     */
    public final void showEmptyState() {
        if (searchResults != null && searchResults.size() != 0) {
            //item showing
            hideErrorView();
            return;
        }
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.VISIBLE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    public final void hideErrorView() {
        if (errorView != null && errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry point that takes the activity explicitly; it first stops the spinner and strips
     * any -11 entry.
     */
    public static void applyPageResult(SearchResultActivity activity, int page, boolean isSwipe) {
        activity.hideLoadingFooter();
        activity.removeLoadingItem();

        ArrayList<SampleEntity> searchResults = activity.searchResults;
        if (page == 1 && (searchResults == null || searchResults.size() == 0)) {
            // items is created empty right here, so the size check fails and page 1 with no
            // results always reaches showEmptyState.
            ArrayList<SampleEntity> items = new ArrayList<>();
            if (items.size() > 0) {
                searchResults.addAll(items);
                SearchResultAdapter resultsAdapter = activity.resultsAdapter;
                resultsAdapter.notifyItemInserted(resultsAdapter.itemList.size());
            } else {
                activity.showEmptyState();
            }
        }
        // After a swipe load, the adapter footer flag is cleared and footer mode 0 is posted to
        // the recycler.
        if (isSwipe) {
            activity.resultsAdapter.footerVisible = false;
            activity.resultsRecycler.post(new SearchFooterRunnable(activity, 0));
        }
    }

    /**
     * Checks only the last and the second-to-last entries for a json id of -11, and removes at
     * most one of them.
     */
    public final void removeLoadingItem() {
        try {
            if (searchResults.size() > 0
                    && searchResults.get(searchResults.size() - 1) != null
                    && searchResults.get(searchResults.size() - 1).getJsonId() != null
                    && searchResults.get(searchResults.size() - 1).getJsonId() == -11) {
                searchResults.remove(searchResults.size() - 1);
                // Example: with 5 items and the last one at -11, index 4 is removed and position 4
                // (the new size) is notified.
                resultsAdapter.notifyItemRemoved(searchResults.size());
            } else if (searchResults.size() > 1
                    && searchResults.get(searchResults.size() - 2) != null
                    && searchResults.get(searchResults.size() - 2).getJsonId() != null
                    && searchResults.get(searchResults.size() - 2).getJsonId() == -11) {
                searchResults.remove(searchResults.size() - 2);
                // Example: with 5 items and index 3 at -11, index 3 is removed and position 3 (new
                // size 4 minus 1) is notified.
                resultsAdapter.notifyItemRemoved(searchResults.size() - 1);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stops the swipe spinner; then, when the list is non-empty and
     * StringUtils.getOrNull(searchResults, 1) returns null, drops the last entry.
     */
    public final void hideLoadingFooter() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (searchResults.size() > 0 && StringUtils.getOrNull(searchResults, 1) == null) {
            try {
                searchResults.remove(searchResults.size() - 1);
                resultsAdapter.notifyItemRemoved(searchResults.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Clean up RecyclerView
        if (resultsRecycler != null) {
            // Detaching the adapter first unbinds its views before the fields are cleared.
            resultsRecycler.setAdapter(null);
            resultsRecycler = null;
        }

        // Clean up adapter
        if (resultsAdapter != null) {
            // Remove any listeners if needed
            resultsAdapter.actionListener = null;
            resultsAdapter.searchListener = null;
            resultsAdapter = null;
        }

        // Clean up SwipeRefreshLayout
        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(null);
            swipeRefresh = null;
        }

        // Clean up click listeners and views
        if (scrollTopButton != null) {
            scrollTopButton.setOnClickListener(null);
            scrollTopButton = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        // Clear collections
        if (searchResults != null) {
            searchResults.clear();
        }

        // Nullify views
        if (rootView != null) {
            // Removing all child views from the root releases them along with the activity.
            rootView.removeAllViews();
            rootView = null;
        }
        if (voiceButton != null) {
            voiceButton = null;
        }
        if (clearButton != null) {
            clearButton = null;
        }
        if (searchInput != null) {
            searchInput.setAdapter(null);
            searchInput = null;
        }

        // Clean up progress dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Clear references
        if (gson != null) gson = null;
        if (bannerAdView != null) bannerAdView = null;

        // Null out button references
        if (backButton != null) backButton = null;
        if (moreAppButton != null) moreAppButton = null;
        // AdMobManager is obtained through getInstance, and its timer and callbacks are cancelled
        // here; onPause and onResume pause and resume the same timer.
        AdMobManager.getInstance().cancelTimer();
        AdMobManager.getInstance().removeCallbacks();
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdMobManager.getInstance().pauseTimer();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdMobManager.getInstance().resumeTimer();
        // Hide ads if user is premium
        if (SessionManager.getInstance().isPremiumUser()) {
            if (moreAppButton != null) {
                moreAppButton.setVisibility(View.GONE);
            }
            if (bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
            if (resultsAdapter != null) {
                resultsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onTagItemClick(int position, String entry) {
    }

    @Override
    public final void onDeleteRecentKeyword(String entry) {
    }

    //onclick start
    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each case checks its own views for null because
        // onDestroy clears the fields.
        switch (view.getId()) {
            case R.id.btnBack:
                // Same steps as finishWithHistory: it returns tagHistory with RESULT_OK and closes
                // the screen.
                Intent intent = new Intent();
                intent.putStringArrayListExtra("tag_history_list", tagHistory);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btnBottomTop:
                if (resultsRecycler != null) {
                    resultsRecycler.scrollToPosition(0); // For RecyclerView
                }
                break;
            case R.id.search_icon:
                if (searchInput != null) {
                    if (AppUtils.isContextAlive(this)) {
                        // Trimmed input that is empty does nothing, and the keyboard stays open in
                        // that case.
                        String keyword = searchInput.getText().toString().trim();
                        if (!keyword.isEmpty()) {
                            if (!keyword.isEmpty()) {
                                searchKeyword = keyword;
                                restartSearch();
                                if (searchInput != null) {
                                    searchInput.dismissDropDown();
                                }
                            }
                            KeyboardUtils.hideKeyboard(this);
                        }
                    }
                }
                break;
            case R.id.btnMoreApp:
                if (AppUtils.isContextAlive(this)) {
                    InHouseAdManager.getInstance().showMoreApps(this);
                }
                break;
            case R.id.errorView:
                // The spinner shows while restartSearch runs again; if errorProgressBar is null,
                // the tap is ignored.
                if (errorProgressBar != null) {
                    errorProgressBar.setVisibility(View.VISIBLE);
                    restartSearch();
                }
                break;
            case R.id.btn_voice:
                try {
                    // Any failure to start speech recognition, such as no recognizer being
                    // available, is caught and shown as a snackbar.
                    Intent intetn = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    intetn.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    // Request code 1451 is the only one onActivityResult handles.
                    startActivityForResult(intetn, 1451);
                } catch (Throwable e) {
                    showSnackbar(getString(R.string.speech_not_supported));
                    e.printStackTrace();
                }
                break;
            case R.id.btn_clear:
                if (searchInput != null) {
                    searchInput.setText("");
                }
                // Clearing the field also closes the screen and returns the history.
                finishWithHistory();
                break;
        }
    }

    // Returns the updated tag history to the caller and closes the screen
    public final void finishWithHistory() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("tag_history_list", tagHistory);
        setResult(RESULT_OK, intent);
        finish();
    }

    //result activity for resultcode for voice
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the voice request with non-null data is handled.
        if (requestCode == 1451 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (thingsYouSaid != null && thingsYouSaid.size() > 0) {
                // Only the first recognition result is used, and an empty string is ignored.
                String voiceSearchText = thingsYouSaid.get(0);
                if (voiceSearchText.isEmpty()) return;
                searchInput.setText(voiceSearchText);
                searchInput.setSelection(voiceSearchText.length());
                if (!voiceSearchText.isEmpty()) {
                    searchKeyword = voiceSearchText;
                    restartSearch();
                    if (searchInput != null) searchInput.dismissDropDown();
                }
            }
        }
    }

    //onclick end

    // shownsackbar
    public final void showSnackbar(String msg) {
        try {
            // A missing message, missing anchor view or dead context skips the snackbar.
            if (msg == null || msg.isEmpty() || backButton == null ||
                    !AppUtils.isContextAlive(this)) {
                return;
            }
            snackbar =
                    Snackbar.make(backButton, msg,
                            Snackbar.LENGTH_LONG);
            if (snackbar == null) {
                return;
            }
            // White background with black text
            View sbView = snackbar.getView();
            // The snackbar gets a white background with black text, read from the material
            // snackbar_text view, and sits above anchorView.
            sbView.setBackgroundColor(Color.WHITE);
            TextView textView =
                    sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(Color.BLACK);
            snackbar.setAnchorView(anchorView);
            snackbar.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void openSelectedItem() {
        // isOffline is copied from a fresh TemplateJson onto searchItem before the check, so the
        // branch taken depends on TemplateJson's default value, not on the item's own value.
        TemplateJson JsonInfo = new TemplateJson();
        if (searchItem != null) {
            searchItem.setIsOffline(JsonInfo.getIsOffline());
            searchItem.getIsOffline();
            searchItem.toString();
            if (searchItem.getIsOffline() == 1) // local
            {
                // The local branch serializes the item as JsonListObj with a new default Gson, not
                // the @Expose-filtered field, and sends json id 0 with is_free 1.
                String json = new Gson().toJson(searchItem, JsonListObj.class);
                String imgUrl = searchItem.getSampleImage();
                // intValue truncates before widening to float, e.g. a width of 1080.6 becomes
                // 1080.0.
                float width = searchItem.getWidth().intValue();
                float height = searchItem.getHeight().intValue();
                String videoUrl = searchItem.getVideoFile();
                String zipUrl = searchItem.getZipFile();
                int orientation = 1;
                openEditor(1, 0, json, imgUrl, width, height, videoUrl, zipUrl, orientation);
            } else {
                int jsonId = searchItem.getJsonId();
                String json = "";
                String imgUrl = searchItem.getSampleImage();
                float width = searchItem.getWidth().intValue();
                float height = searchItem.getHeight().intValue();
                String videoUrl = searchItem.getVideoFile();
                String zipUrl = searchItem.getZipFile();
                // The server branch sends the item's json id with an empty json string, and its
                // isFree value goes into the parameter named orientation.
                int orientation = searchItem.getIsFree();
                openEditor(0, jsonId, json, imgUrl, width, height, videoUrl, zipUrl, orientation);
            }
        }
    }
    // Open editor

    public final void openEditor(int isOffline, int jsonId, String json, String imgUrl, float width, float height, String imgVideo, String imgZip, int orientation) {
        try {
            if (!AppUtils.isContextAlive(this)) {
                return;
            }
            Intent intent = new Intent(SearchResultActivity.this, EditActivity.class);
            // The orientation extra is always 0; the orientation parameter is sent under the
            // is_free key.
            intent.putExtra("orientation", 0);
            intent.putExtra("is_offline", isOffline); // 0=server
            intent.putExtra("json_id", jsonId);
            intent.putExtra("json_obj", json);
            intent.putExtra("sample_img", imgUrl);
            intent.putExtra("sample_width", width);
            intent.putExtra("sample_height", height);
            intent.putExtra("sample_video_file", imgVideo);
            intent.putExtra("sample_zip_file", imgZip);
            intent.putExtra("is_free", orientation);
            startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    //showAd start
    @Override
    public final void showProgressDialog() {
        // Reuses the same dialog field that onCreate filled with please_wait, replacing its
        // message with loading_ad and showing it if hidden.
        try {
            if (!AppUtils.isContextAlive(this)) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                progressDialog.setMessage(getString(R.string.loading_ad));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.show();
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(R.string.loading_ad));
                } else {
                    if (!progressDialog.isShowing()) {
                        progressDialog.setMessage(getString(R.string.loading_ad));
                        progressDialog.show();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Proceeding without a loaded ad and closing a shown ad both end in the same item launch;
        // a failed ad load does nothing here.
        openSelectedItem();
    }

    @Override
    public final void onAdClosed() {
        openSelectedItem();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
    }

    @Override
    public final void onBackPressed() {
        // finishWithHistory sets the result and calls finish before the default back handling
        // runs.
        finishWithHistory();
        super.onBackPressed();
    }

    //search suggesstion here
    @Override
    public final void onSuggestionClick(String suggestion) {
        //select item click suggetion
        if (!suggestion.isEmpty() && AppUtils.isContextAlive(this)) {
            if (!suggestion.isEmpty()) {
                searchKeyword = suggestion;
                restartSearch();
                if (searchInput != null) searchInput.dismissDropDown();
            }
            KeyboardUtils.hideKeyboard(this);
        }
    }
    //search suggesstion here end
}
