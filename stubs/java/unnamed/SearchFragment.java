// Stands in for the stock image search list of the maker's stock image library
// (com.talrono stockimage), which is not available. It searches the backend's searchStockImages
// call (Pixabay-shaped answers) and opens a picked image in the library's preview screen.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.calnodor.animation.video.maker.R;
import com.google.gson.JsonObject;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stock image search: a search box (with voice input), a "by Pixabay" link and a grid of hits,
 * 20 a page; scrolling to the end loads the next page, a failed page leaves a refresh row
 * (StockImageAdapter, whose refresh row posts PostRunnable kind 11 to onLoadMore). Errors go
 * through SearchErrorListener: a 400 asks a new session token (refreshToken) and searches again.
 * A picked image opens the preview of the same orientation ("bundle" argument "orientation");
 * its result is handed on as the host activity's result, a tag tapped there is searched here.
 * rewardPending is set while a search unlocked by a rewarded ad is on its way; a failure gives the
 * reward back.
 */
public class SearchFragment extends Fragment implements LoadCallback3 {
    public static final String TAG = "SearchFragment";
    public static final int PER_PAGE = 20;
    public static final int PREVIEW_REQUEST_CODE = 1901;
    public static final int VOICE_REQUEST_CODE = 1902;

    public Activity hostActivity;
    public Activity activity;
    public View rootView;
    public EditText searchInput;
    public View progressView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView noInternetView;
    public StockImageAdapter adapter;
    public final ArrayList items = new ArrayList();
    public String query = "";
    public int orientation = 1;
    public int nextPage = 1;
    public boolean hasMorePages;
    public boolean isLoading;
    public boolean rewardPending;

    public static void showMessage(SearchFragment fragment, String message) {
        if (NetworkChecks.isActivityAlive(fragment.activity) && message != null && !message.isEmpty()) {
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A failed next page (page above 1) leaves a refresh row at the end of the list. */
    public static void onLoadFailed(SearchFragment fragment, Integer page, boolean showRefresh) {
        fragment.isLoading = false;
        fragment.removeFooterRows();
        if (showRefresh && page != null && page.intValue() > 1) {
            fragment.items.add(new StockImage(-11));
            fragment.adapter.selectedPosition = page;
        }
        fragment.adapter.notifyDataSetChanged();
    }

    public static void showEmptyView(SearchFragment fragment) {
        fragment.noInternetView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(fragment.items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        activity = hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            orientation = getArguments().getInt("orientation", 1);
            query = getArguments().getString("stockTag", AppState.getInstance().stockTag);
        }
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout searchBar = new LinearLayout(context);
        searchInput = new EditText(context);
        searchInput.setHint(R.string.ob_stock_search_hint);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            performSearch();
            return true;
        });
        searchBar.addView(searchInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView voiceButton = new ImageView(context);
        voiceButton.setImageResource(android.R.drawable.ic_btn_speak_now);
        voiceButton.setOnClickListener(v -> startVoiceSearch());
        searchBar.addView(voiceButton);
        root.addView(searchBar);

        TextView pixabayLink = new TextView(context);
        pixabayLink.setText(R.string.obstockimage_by_pixabay);
        pixabayLink.setOnClickListener(v -> NetworkChecks.openUrl(activity, "https://pixabay.com/en/"));
        root.addView(pixabayLink);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        progressView = progressBar;
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyView = new TextView(context);
        emptyView.setText(R.string.ob_stock_no_result);
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView);
        noInternetView = new TextView(context);
        noInternetView.setText(getString(R.string.obstockimage_err_no_internet, getString(R.string.obstockimage_application)));
        noInternetView.setVisibility(View.GONE);
        noInternetView.setOnClickListener(v -> performSearch());
        root.addView(noInternetView);

        swipeRefreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        int columns = orientation == 2 ? 5 : 3;
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        swipeRefreshLayout.addView(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> searchImages(true, 1));
        root.addView(swipeRefreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        adapter = new StockImageAdapter();
        adapter.items = items;
        adapter.columns = columns;
        adapter.imageLoader = new ImageLoader2(context);
        adapter.clickListener = this;
        adapter.loadMoreListener = new TaggedCallback(this, 0);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1) && hasMorePages && !isLoading) {
                    onLoadMore(nextPage, Boolean.TRUE);
                }
            }
        });
        rootView = root;
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchInput.setText(query);
        searchImages(false, 1);
    }

    public void startVoiceSearch() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        try {
            startActivityForResult(intent, VOICE_REQUEST_CODE);
        } catch (Exception e) {
            showMessage(this, getString(R.string.obstockimage_voice_not_supported));
        }
    }

    /** Searches the text in the box from its first page. */
    public void performSearch() {
        query = searchInput.getText().toString().trim();
        searchImages(false, 1);
    }

    /** Empties the box and shows every image again. */
    public void resetSearch() {
        query = "";
        searchInput.setText("");
        searchImages(false, 1);
    }

    /** Free users may not start a search by voice: they are told premium is needed. */
    public void onPremiumRequired() {
        showMessage(this, getString(R.string.obstockimage_premium_required));
    }

    public void onLoadMore(int page, Boolean loadMore) {
        if (isLoading) {
            return;
        }
        removeFooterRows();
        items.add(null);
        adapter.notifyDataSetChanged();
        searchImages(false, page);
    }

    public void removeFooterRows() {
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (item == null || (((StockImage) item).getId() != null && ((StockImage) item).getId().intValue() == -11)) {
                items.remove(i);
            }
        }
    }

    public void showNoInternetView() {
        emptyView.setVisibility(View.GONE);
        noInternetView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Asks a new session token, then runs the search again. */
    public void refreshToken(Integer page, boolean refresh) {
        GsonRequest request = new GsonRequest(Constants.tokenUrl, "{}", CatalogResponse.class, null, response -> {
            CatalogResponse answer = (CatalogResponse) response;
            String token = answer != null && answer.getResponse() != null ? answer.getResponse().getSessionToken() : null;
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                searchImages(refresh, page);
            }
        }, error -> onLoadFailed(this, page, true));
        request.setShouldCache(false);
        VolleyQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
    }

    public void searchImages(boolean refresh, Integer page) {
        if (!NetworkChecks.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        isLoading = true;
        if (page.intValue() == 1 && !refresh) {
            progressView.setVisibility(View.VISIBLE);
        }
        emptyView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        JsonObject body = new JsonObject();
        body.addProperty("q", query);
        body.addProperty("page", page);
        body.addProperty("per_page", PER_PAGE);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SessionManager.getInstance().getSessionToken());
        GsonRequest request = new GsonRequest(Constants.PRIMARY_URL, body.toString(), SearchResponse.class, headers,
                response -> showResults((SearchResponse) response, page), new SearchErrorListener(this, page, refresh));
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.requestTimeoutMs, 1, 1.0f));
        VolleyQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
    }

    public void showResults(SearchResponse response, Integer page) {
        if (!NetworkChecks.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        isLoading = false;
        rewardPending = false;
        progressView.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        if (page.intValue() == 1) {
            items.clear();
        }
        removeFooterRows();
        if (response != null && response.getHits() != null) {
            items.addAll(response.getHits());
        }
        int total = response != null && response.getTotalHits() != null ? response.getTotalHits().intValue() : 0;
        hasMorePages = items.size() < total;
        nextPage = page.intValue() + 1;
        adapter.notifyDataSetChanged();
        showEmptyView(this);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onFinished(boolean success, StockImage image) {
        if (!success || image == null || !NetworkChecks.isActivityAlive(activity)) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putSerializable("stockObj", image);
        extras.putInt("orientation", orientation);
        extras.putInt("is_from_five_img", 0);
        Intent intent = new Intent(activity, orientation == 2 ? ObStockImgPreviewLandscapeActivity.class : ObStockImgPreviewPortraitActivity.class);
        intent.putExtra("bundle", extras);
        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == VOICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && !results.isEmpty()) {
                searchInput.setText(results.get(0));
                searchInput.setSelection(searchInput.getText().length());
                performSearch();
            }
        } else if (requestCode == PREVIEW_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            } else if (resultCode == 199 && data.getStringExtra("stockTag") != null) {
                searchInput.setText(data.getStringExtra("stockTag"));
                performSearch();
            }
        }
    }
}
