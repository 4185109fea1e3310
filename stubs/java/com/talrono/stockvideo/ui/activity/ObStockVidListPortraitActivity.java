// Stands in for the list (search) screen of the maker's stock video library
// (com.talrono stockvideo), which is not available. It searches the backend's stock videos and
// opens the chosen one in the preview screen, whose result it passes back to its own caller.
package com.talrono.stockvideo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnodor.animation.video.maker.R;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityValidator;
import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.GsonRequest;
import unnamed.SessionManager;
import unnamed.StockVideo;
import unnamed.StockVideoManager;
import unnamed.VolleyQueue;

/**
 * Stock video search. The "bundle" extra may carry "stockTag" (first search; else the
 * StockVideoManager's stock tag or search query) and "orientation". A picked video opens the
 * preview of the same orientation; its RESULT_OK ("selected_video", "orientation") is handed back as
 * this screen's result, and a tag tapped there (result 199, "stockTag") is searched here.
 */
public class ObStockVidListPortraitActivity extends BaseActivity {
    public static final int PREVIEW_REQUEST_CODE = 1902;

    public int orientation = 1;
    public EditText searchInput;
    public RecyclerView imageList;
    public ProgressBar progressBar;
    public TextView emptyText;
    public final ArrayList<StockVideo> images = new ArrayList<>();
    public ImageAdapter adapter;

    /** The search answer as the backend sends it. */
    public static class SearchResponse {
        @SerializedName("totalHits")
        public int totalHits;
        @SerializedName("hits")
        public List<StockVideo> hits;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StockVideoManager manager = StockVideoManager.getInstance();
        String tag = manager.stockTag == null || manager.stockTag.isEmpty() ? manager.searchQuery : manager.stockTag;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            orientation = bundle.getInt("orientation", defaultOrientation());
            tag = bundle.getString("stockTag", tag);
        } else {
            orientation = defaultOrientation();
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        searchInput = new EditText(this);
        searchInput.setHint(R.string.ob_stock_search_hint);
        searchInput.setSingleLine(true);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        root.addView(searchInput, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(this);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        emptyText = new TextView(this);
        emptyText.setText(R.string.ob_stock_no_result);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageList = new RecyclerView(this);
        imageList.setLayoutManager(new GridLayoutManager(this, orientation == 2 ? 5 : 3));
        adapter = new ImageAdapter();
        imageList.setAdapter(adapter);
        root.addView(imageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        if (tag == null) {
            tag = "";
        }
        searchInput.setText(tag);
        search(tag);
    }

    /** Orientation used when the caller gives none. */
    public int defaultOrientation() {
        return 1;
    }

    public void search(String query) {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        JsonObject body = new JsonObject();
        body.addProperty("q", query);
        body.addProperty("page", 1);
        body.addProperty("per_page", 60);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SessionManager.getInstance().getSessionToken());
        GsonRequest<SearchResponse> request = new GsonRequest<>(Constants.STOCK_VIDEO_URL, body.toString(), SearchResponse.class, headers,
                response -> showResults(response), error -> showResults(null));
        VolleyQueue.getInstance(this).addToRequestQueue(request);
    }

    public void showResults(SearchResponse response) {
        if (!ActivityValidator.isActivityAlive(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        images.clear();
        if (response != null && response.hits != null) {
            images.addAll(response.hits);
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openPreview(StockVideo image) {
        Bundle extras = new Bundle();
        extras.putSerializable("stockObj", image);
        extras.putInt("orientation", orientation);
        extras.putInt("is_from_five", 0);
        Intent intent = new Intent(this, orientation == 2 ? ObStockVidPreviewLandscapeActivity.class : ObStockVidPreviewPortraitActivity.class);
        intent.putExtra("bundle", extras);
        startActivityForResult(intent, PREVIEW_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PREVIEW_REQUEST_CODE || data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (resultCode == 199) {
            String tag = data.getStringExtra("stockTag");
            if (tag != null) {
                searchInput.setText(tag);
                search(tag);
            }
        }
    }

    /** Thumbnails of the hits; a tap opens the preview. */
    public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            int size = parent.getWidth() > 0 ? parent.getWidth() / (orientation == 2 ? 5 : 3) : ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setPadding(4, 4, 4, 4);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            StockVideo image = images.get(position);
            Glide.with(holder.itemView).load(image.getPreviewURL()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    openPreview(images.get(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
