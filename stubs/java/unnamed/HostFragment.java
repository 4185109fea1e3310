// Stands in for the main (host) screen of the maker's stock video library (com.talrono stockvideo),
// which is not available: the search field, the result grid, the video info dialog parts and the
// choice of a video.
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewLandscapeActivity;
import com.talrono.stockvideo.ui.activity.ObStockVidPreviewPortraitActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Host fragment of the stock video picker. Its arguments (the list screen's "bundle") may carry
 * "stockTag" (first search; else the StockVideoManager's stock tag or search query) and
 * "orientation". A tap on a video (TaggedCallback) chooses it, after the interstitial the free user
 * sees, and opens its preview; a long tap shows its info dialog. The preview's RESULT_OK
 * ("selected_video", "orientation") is the list screen's result; a tag tapped there (result 199,
 * "stockTag") is searched here. A search that fails shows the no-internet message
 * (StockVideoErrorListener, NoInternetErrorListener for the next pages).
 */
public class HostFragment extends Fragment implements AdListener2 {

    /** Tag the info dialog's log lines carry. */
    public static final int TAG_ID = 0;
    /** Request code of the picker's own settings request. */
    public static final int REQUEST_CODE = 1212;
    public static final int PREVIEW_REQUEST_CODE = 1902;
    /** Videos asked for per page; a full page gets a "load more" row after it. */
    public static final int PER_PAGE = 60;

    public Activity activity;
    public View rootView;
    public View progressBar;
    public Dialog dialog;
    public EditText inputField;
    public String currentText = "";
    /** Page of results last shown. */
    public int page = 1;
    public int orientation = 1;
    public TextView emptyText;
    public RecyclerView videoList;
    /** The results; a null at the end is the "load more" row. */
    public final ArrayList<StockVideo> videos = new ArrayList<>();
    public TextView txtSource;
    public TextView txtBy;
    public RecyclerView recyclerTags;
    public StockItemAdapter tagAdapter;
    public StockVideo selectedVideo;
    /** Set while a tap is being handled; unlockRunnable clears it. */
    public boolean clickLocked;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable unlockRunnable = () -> clickLocked = false;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StockVideoManager manager = StockVideoManager.getInstance();
        currentText = manager.stockTag == null || manager.stockTag.isEmpty() ? manager.searchQuery : manager.stockTag;
        Bundle arguments = getArguments();
        if (arguments != null) {
            orientation = arguments.getInt("orientation", orientation);
            currentText = arguments.getString("stockTag", currentText);
        }
        if (currentText == null) {
            currentText = "";
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        inputField = new EditText(inflater.getContext());
        inputField.setHint(R.string.ob_stock_search_hint);
        inputField.setSingleLine(true);
        inputField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputField.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            currentText = v.getText().toString().trim();
            refreshState();
            return true;
        });
        root.addView(inputField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(inflater.getContext());
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(inflater.getContext());
        emptyText.setText(R.string.ob_stock_no_result);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        videoList = new RecyclerView(inflater.getContext());
        videoList.setLayoutManager(new GridLayoutManager(inflater.getContext(), orientation == 2 ? 5 : 3));
        StockVideoAdapter adapter = new StockVideoAdapter(videos);
        adapter.videoListener = new TaggedCallback(this, 0);
        adapter.itemClickListener = new DialogButtonListener(this, 0);
        videoList.setAdapter(adapter);
        root.addView(videoList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        rootView = root;
        inputField.setText(currentText);
        refreshState();
        return root;
    }

    /** Shows the message on the fragment's view. */
    public static void showErrorMessage(HostFragment fragment, String message) {
        if (fragment.rootView != null && message != null) {
            Snackbar.make(fragment.rootView, message, Snackbar.LENGTH_LONG).show();
        }
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** The search text changed: the results start over for currentText. */
    public void refreshState() {
        page = 1;
        if (inputField != null) {
            inputField.clearFocus();
        }
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        search(1, this::showResults, new StockVideoErrorListener(this));
    }

    /** The "load more" row after position was reached: the next page of results is asked for. */
    public void onLoadMore(int position, Boolean isLoadMore) {
        progressBar.setVisibility(View.VISIBLE);
        search(page + 1, response -> {
            if (ActivityValidator.isActivityAlive(activity) && isAdded()) {
                page++;
                showResults(response);
            }
        }, new NoInternetErrorListener(this));
    }

    /** Asks the backend for one page (PER_PAGE videos) of currentText's results. */
    public void search(int page, com.android.volley.Response.Listener<SearchResponse2> listener, com.android.volley.Response.ErrorListener errorListener) {
        JsonObject body = new JsonObject();
        body.addProperty("q", currentText);
        body.addProperty("page", page);
        body.addProperty("per_page", PER_PAGE);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SessionManager.getInstance().getSessionToken());
        VolleyQueue.getInstance(activity).addToRequestQueue(new GsonRequest<>(Constants.STOCK_VIDEO_URL, body.toString(),
                SearchResponse2.class, headers, listener, errorListener));
    }

    /** Shows a page of results: the first replaces the list, later ones follow it. */
    public void showResults(SearchResponse2 response) {
        if (!ActivityValidator.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        hideProgressBar();
        if (page == 1) {
            videos.clear();
        }
        videos.remove(null);
        if (response.getHits() != null) {
            videos.addAll(response.getHits());
            if (response.getHits().size() == PER_PAGE) {
                videos.add(null);
            }
        }
        videoList.getAdapter().notifyDataSetChanged();
        emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Opens the selected video's preview, landscape for orientation 2. */
    public void openSelectedVideo() {
        if (selectedVideo == null || !ActivityValidator.isActivityAlive(activity) || !isAdded()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putSerializable("stockObj", selectedVideo);
        extras.putInt("orientation", orientation);
        extras.putInt("is_from_five", 0);
        Intent intent = new Intent(activity, orientation == 2 ? ObStockVidPreviewLandscapeActivity.class : ObStockVidPreviewPortraitActivity.class);
        intent.putExtra("bundle", extras);
        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PREVIEW_REQUEST_CODE || data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (resultCode == 199 && data.getStringExtra("stockTag") != null) {
            // A tag tapped in the preview is searched here, as one tapped in the info dialog.
            new ActivityCallbackAdapter(this, 0).onSuccess(data.getStringExtra("stockTag"));
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(unlockRunnable);
        super.onDestroyView();
    }

    @Override
    public void showProgressDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void notLoadedYetGoAhead() {
        openSelectedVideo();
    }

    @Override
    public void onAdClosed() {
        openSelectedVideo();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        hideProgressBar();
        openSelectedVideo();
    }
}
