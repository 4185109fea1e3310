// The search list screen of the stand-in for the maker's stock image library (com.talrono
// stockimage), which is not available. It searches the backend,
// opens the chosen hit in the library's preview screen and passes that screen's result back.
package unnamed;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


/**
 * Stock search list. The "bundle" extra may carry "stockTag" (first search; else defaultTag()) and
 * "orientation". A picked hit opens the preview of the same orientation; its RESULT_OK is handed back
 * as this screen's result, and a tag tapped there (result 199, "stockTag") is searched here.
 */
public abstract class StockSearchListActivity<T extends Serializable> extends BaseActivity {
    public int orientation = 1;
    public EditText searchInput;
    public RecyclerView imageList;
    public ProgressBar progressBar;
    public TextView emptyText;
    public final ArrayList<T> images = new ArrayList<>();
    public ImageAdapter adapter;

    /** The tag searched first when the caller gives none. */
    public abstract String defaultTag();

    /** The backend's search address. */
    public abstract String searchUrl();

    /** The tree's search answer class Gson fills (SearchResponse2 for videos, SearchResponse for images). */
    public abstract Class<?> responseClass();

    /** The hits of an answer of responseClass() (null when it has none). */
    public abstract List<T> hitsOf(Object response);

    /** The thumbnail shown for a hit. */
    public abstract String thumbnailUrl(T item);

    /** The preview screen for the given orientation. */
    public abstract Class<?> previewActivity(int orientation);

    /** The extra (set to 0) that tells the preview it was not opened from the five-picks screen. */
    public abstract String fromFiveKey();

    /** The request code the preview is opened with. */
    public abstract int previewRequestCode();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = defaultTag();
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

    @SuppressWarnings("unchecked")
    public void search(String query) {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        JsonObject body = new JsonObject();
        body.addProperty("q", query);
        body.addProperty("page", 1);
        body.addProperty("per_page", 60);
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + SessionManager.getInstance().getSessionToken());
        GsonRequest<Object> request = new GsonRequest<>(searchUrl(), body.toString(), (Class<Object>) responseClass(), headers,
                response -> showResults(response), error -> showResults(null));
        VolleyQueue.getInstance(this).addToRequestQueue(request);
    }

    public void showResults(Object response) {
        if (!ActivityValidator.isActivityAlive(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        images.clear();
        if (response != null && hitsOf(response) != null) {
            images.addAll(hitsOf(response));
        }
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void openPreview(T image) {
        Bundle extras = new Bundle();
        extras.putSerializable("stockObj", image);
        extras.putInt("orientation", orientation);
        extras.putInt(fromFiveKey(), 0);
        Intent intent = new Intent(this, previewActivity(orientation));
        intent.putExtra("bundle", extras);
        startActivityForResult(intent, previewRequestCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != previewRequestCode() || data == null) {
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
            T image = images.get(position);
            Glide.with(holder.itemView).load(thumbnailUrl(image)).into((ImageView) holder.itemView);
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
