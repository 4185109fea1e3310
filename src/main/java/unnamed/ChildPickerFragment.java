/*
 * Builds its whole view in code, then each search runs through reload(), which posts the search
 * text held in AppState, with a bearer token, to the backend through Volley. showResults() refills
 * the one images list the adapter reads. AppState carries the search text, token, URL and result
 * request code between calls and screens. Every ad callback ends in openSelectedImage(), which
 * reads selectedImage, so that field has to be set before an ad flow starts. The preview's answer
 * comes back through onActivityResult().
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnodor.animation.video.maker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.JsonObject;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewLandscapeActivity;
import com.talrono.stockimage.ui.activity.ObStockImgPreviewPortraitActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The stock image picker inside the background image tool (BackgroundImageFragment's child):
 * a search field and a grid of the backend's stock images (StockImageAdapter). A tap on an image
 * chooses it (after an interstitial for free users, online only) and opens its preview; the info
 * button shows its details (ActivityCallbackAdapter). The preview's answer goes to the parent tool
 * under AppState's request code, as the picker's result.
 */
public class ChildPickerFragment extends BaseFragment implements AdListener2 {
    public static final String TAG = "ChildPickerFragment";
    /**
     * Request code of the preview activity; onActivityResult() ignores any other code.
     */
    public static final int PREVIEW_REQUEST_CODE = 1901;

    /**
     * 2 means landscape; any other value is treated as portrait, both for the grid's column count
     * and for which preview activity opens.
     */
    public int orientation = 1;
    public EditText searchInput;
    public TextView titleView;
    public RecyclerView imageList;
    public ProgressBar progressBar;
    public StockImageAdapter adapter;
    /**
     * The same list object is handed to the adapter in onViewCreated() and is cleared and refilled
     * in place, so replacing it with a new list would leave the adapter showing the old one.
     */
    public final ArrayList images = new ArrayList();
    /** The info dialog's parts. */
    public TextView txtSource;
    public TextView txtBy;
    public RecyclerView tagList;
    public RecyclerView recyclerTags;
    public StockItemAdapter tagAdapter;
    /** The image chosen, opened once the interstitial is over. */
    public StockImage selectedImage;
    /** Set while a tap is being handled; resetRunnable clears it 500 ms later. */
    public boolean clickHandled;
    /**
     * Runs resetRunnable on the main thread; onDestroyView() removes any pending reset.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public ClickResetRunnable resetRunnable = new ClickResetRunnable(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without the argument the picker stays in portrait (1).
            orientation = arguments.getInt("orientation", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setText(AppState.getInstance().title);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchInput = new EditText(inflater.getContext());
        searchInput.setHint(R.string.ob_stock_search_hint);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Every editor action the keyboard sends is consumed here, not only search: the trimmed
        // text is stored, then the search runs again.
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            AppState.getInstance().setSearchText(v.getText().toString().trim());
            reload();
            return true;
        });
        root.addView(searchInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout listFrame = new FrameLayout(inflater.getContext());
        imageList = new RecyclerView(inflater.getContext());
        // Landscape gets 5 columns, anything else 3.
        imageList.setLayoutManager(new GridLayoutManager(inflater.getContext(), orientation == 2 ? 5 : 3));
        listFrame.addView(imageList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(inflater.getContext());
        listFrame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 makes the grid frame take all the height left under the title and
        // the search field.
        root.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StockImageAdapter();
        adapter.items = images;
        adapter.imageLoader = new ImageLoader2(activity);
        adapter.clickListener = new ActivityCallbackAdapter(this, 0);
        adapter.refreshListener = this::reload;
        imageList.setAdapter(adapter);
        // A stock tag in AppState wins over the last search text: tag "cat" with search text "dog"
        // searches "cat"; a null or empty tag falls back to the search text.
        String text = AppState.getInstance().stockTag;
        if (text == null || text.isEmpty()) {
            text = AppState.getInstance().searchText;
        }
        searchInput.setText(text);
        // Null becomes "" so the stored search text, and with it the request's "q", is never null.
        AppState.getInstance().setSearchText(text == null ? "" : text);
        reload();
    }

    /** Searches the stock images for the current search text. */
    public void reload() {
        // reload() can be called from the adapter's refresh and the tag gate, possibly after the
        // fragment is detached; it then returns without touching views.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        JsonObject body = new JsonObject();
        body.addProperty("q", AppState.getInstance().searchText);
        body.addProperty("page", 1);
        body.addProperty("per_page", 60);
        HashMap<String, String> headers = new HashMap<>();
        String token = AppState.getInstance().userToken;
        // Without a token in AppState, the session's token is used.
        if (token == null || token.isEmpty()) {
            token = SessionManager.getInstance().getSessionToken();
        }
        headers.put("Authorization", "Bearer " + token);
        String url = AppState.getInstance().primaryUrl;
        // An empty or missing URL in AppState falls back to Constants.PRIMARY_URL.
        if (url == null || url.isEmpty()) {
            url = Constants.PRIMARY_URL;
        }
        GsonRequest<SearchResponse> request = new GsonRequest<>(url, body.toString(), SearchResponse.class, headers,
                this::showResults, error -> showResults(null));
        VolleyQueue.getInstance(activity).addToRequestQueue(request);
    }

    /** The tag gate passed: the search runs again for the current text. */
    public void proceed() {
        reload();
    }

    public void showResults(SearchResponse response) {
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // Cleared before the null check, so a failed response or one without hits leaves an empty
        // grid.
        images.clear();
        if (response != null && response.getHits() != null) {
            images.addAll(response.getHits());
        }
        adapter.notifyDataSetChanged();
    }

    /** Opens the chosen image's preview, landscape for orientation 2. */
    public void openSelectedImage() {
        if (selectedImage == null || !AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putSerializable("stockObj", selectedImage);
        extras.putInt("orientation", orientation);
        extras.putInt("is_from_five_img", 1);
        // Orientation 2 opens the landscape preview, any other value the portrait one.
        Intent intent = new Intent(activity, orientation == 2 ? ObStockImgPreviewLandscapeActivity.class : ObStockImgPreviewPortraitActivity.class);
        intent.putExtra("bundle", extras);
        // Started from the fragment so the answer comes back to this fragment's onActivityResult()
        // under PREVIEW_REQUEST_CODE.
        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PREVIEW_REQUEST_CODE) {
            return;
        }
        // Result code 199 with a "stockTag" extra is treated as a new search; any other answer is
        // passed up to the parent.
        if (resultCode == 199 && data != null && data.getStringExtra("stockTag") != null) {
            // A tag tapped in the preview is searched here.
            String tag = data.getStringExtra("stockTag");
            searchInput.setText(tag);
            AppState.getInstance().setSearchText(tag);
            reload();
            return;
        }
        Fragment parent = getParentFragment();
        if (parent != null) {
            // Passed on under AppState's request code instead of 1901, so the parent tool handles
            // it as the picker's result.
            parent.onActivityResult(AppState.getInstance().requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending reset from running after the view is gone.
        handler.removeCallbacks(resetRunnable);
        super.onDestroyView();
    }

    @Override
    public void showProgressDialog() {
        // The ad flow's progress is shown with the grid's progress bar, not with a dialog.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void notLoadedYetGoAhead() {
        // No ad ready: the image opens straight away, without waiting.
        openSelectedImage();
    }

    @Override
    public void onAdClosed() {
        openSelectedImage();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The progress is hidden first, since the ad flow may have shown it through
        // showProgressDialog().
        hideProgressDialog();
        openSelectedImage();
    }
}
