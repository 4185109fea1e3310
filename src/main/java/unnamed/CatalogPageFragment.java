/*
 * Shows one catalog's animated videos in a grid. Loading starts once the view exists, and again
 * when the error view is tapped. Values read from the arguments in onCreate set the lock state and
 * the extras of the preview intent. onResume works isFree out again and pushes it to both the
 * arguments and the adapter. Network answers land in onItemsLoaded or onItemsFailed, and both
 * first check that the fragment is still attached, because onDestroyView clears the view fields.
 * items is shared with the adapter, so it is only appended to and the adapter is then notified.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.AnimatedVideoPreviewActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of the animated video background picker: the grid of one catalog's animated videos
 * (getImagesByCatalogId). Items of a locked catalog that are not free nor unlocked by a reward show
 * as pro. A tap opens AnimatedVideoPreviewActivity (which unlocks with a reward or the purchase)
 * for result 1102, answered to the hosting activity.
 */
public class CatalogPageFragment extends BaseFragment implements AdDisplayListener {
    public BackgroundListener listener;
    public BackgroundAdapter adapter;
    public RecyclerView recyclerView;
    public TextView progressIndicator;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    /**
     * The adapter is handed this same list. Nothing here removes from it, and it outlives the
     * view, so a re-created view gets a new adapter over the items already loaded.
     */
    public final ArrayList<ImageItem> items = new ArrayList<>();
    public int catalogId;
    /**
     * Stays 1 when the arguments lack the key, because onCreate passes the current value as the
     * default.
     */
    public int orientation = 1;
    public boolean isFree = false;
    public boolean selectedFromAnimatedVideoScreen = false;
    /**
     * These stay 0 when the arguments lack them. They are only passed on to the preview.
     */
    public float sampleWidth = 0f, sampleHeight = 0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives catalogId 0 and isFree false.
            catalogId = arguments.getInt("catalog_id");
            orientation = arguments.getInt("orientation", orientation);
            isFree = arguments.getBoolean("is_free");
            selectedFromAnimatedVideoScreen = arguments.getBoolean("selected_from_animated_video_screen");
            sampleWidth = arguments.getFloat("sample_width");
            sampleHeight = arguments.getFloat("sample_height");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_list_new_video, container, false);
        recyclerView = view.findViewById(R.id.listAllBg);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the error view's spinner and retries. Whichever of onItemsLoaded or onItemsFailed
        // answers hides the spinner again.
        errorView.setOnClickListener(v -> {
            errorProgressBar.setVisibility(View.VISIBLE);
            loadItems();
        });
        boolean tablet = getResources().getBoolean(R.bool.isTablet);
        // A phone in portrait (configuration orientation 1) gets 3 columns. A tablet, or any
        // device in landscape, gets 5.
        int columns = !tablet && getResources().getConfiguration().orientation == 1 ? 3 : 5;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columns));
        adapter = new BackgroundAdapter(new ImageLoader2(activity), activity, items);
        // Taps on grid items come back to this fragment's onItemClick.
        adapter.listener = this;
        adapter.isFree = isFree;
        recyclerView.setAdapter(adapter);
        loadItems();
    }

    /**
     * Lock state is read again on every return (a purchase, a bought catalog, a reward watched in
     * the preview): the page is free when its catalog is free, bought alone or the app bought; an
     * item is free when the server says so or its id was unlocked by a reward.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isFree can only go from false to true here, because free starts as isFree OR'd with the
        // purchase. Example: a locked catalog, id 12, inside a CatalogFragment whose
        // purchasedCatalogIds holds 12 gives free true.
        boolean free = isFree || SessionManager.getInstance().isPurchased();
        Fragment parent = getParentFragment();
        if (!free && parent instanceof CatalogFragment) {
            free = ((CatalogFragment) parent).purchasedCatalogIds.contains(catalogId);
        }
        markUnlockedItems();
        if (free != isFree) {
            isFree = free;
            // Writing the new value into the arguments means onCreate reads it if the fragment is
            // re-created.
            if (getArguments() != null) {
                getArguments().putBoolean("is_free", isFree);
            }
        }
        // The adapter is null before onViewCreated and after onDestroyView.
        if (adapter != null) {
            adapter.isFree = isFree;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only ever marks items free, never back to locked. It runs on resume and after each load, so
     * items added later are covered too.
     */
    public void markUnlockedItems() {
        for (ImageItem item : items) {
            if (AnimatedVideoPreviewActivity.isVideoUnlocked(String.valueOf(item.getImgId()))) {
                item.setIsFree(1);
            }
        }
    }

    /** Asks for the catalog's items with the session token; a 401 brings a new token and a retry. */
    public void loadItems() {
        String url = Constants.IMAGES_BY_CATALOG_API;
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setCatalogId(catalogId);
        catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
        String token = SessionManager.getInstance().getSessionToken();
        HashMap<String, String> headers = new HashMap<>();
        // A null token still gives the header, with nothing after "Bearer ".
        headers.put("Authorization", "Bearer " + (token != null ? token : ""));
        GsonRequest<ImageResponse> request = new GsonRequest<>(url, json, ImageResponse.class, headers,
                this::onItemsLoaded, this::onItemsFailed);
        // The request is built first, but nothing is shown or sent unless the activity is alive
        // and the fragment attached.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        request.sendCached(activity, url, json, Constants.TIMEOUT_MS.intValue());
    }

    /** New items (by id) are added after the listed ones. */
    public void onItemsLoaded(ImageResponse response) {
        // Null-checked because onDestroyView clears it, and a late answer may arrive after that.
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(activity) || !isAdded() || adapter == null) {
            return;
        }
        if (response != null && response.getResponse() != null && response.getResponse().getImageList() != null) {
            // Each answered item is compared by id with every kept item. For example, kept ids 5
            // and 7 with an answer of 7 and 9 add only 9, so a reload after the view is re-created
            // does not double the grid.
            for (ImageItem item : response.getResponse().getImageList()) {
                boolean listed = false;
                for (ImageItem existing : items) {
                    if (existing.getImgId().equals(item.getImgId())) {
                        listed = true;
                    }
                }
                if (!listed) {
                    items.add(item);
                }
            }
        }
        markUnlockedItems();
        adapter.notifyDataSetChanged();
        errorProgressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        // The empty view shows only when nothing is listed after the merge.
        emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    /** A 401 carries a new session token: it is stored and the items asked again. */
    public void onItemsFailed(VolleyError error) {
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(activity) || !isAdded() || errorView == null) {
            return;
        }
        // A 401 whose cause field holds a non-empty string takes that string as the new token.
        // With an empty or null cause it falls through to the error display below.
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().updateToken(token);
                loadItems();
                return;
            }
        }
        errorProgressBar.setVisibility(View.GONE);
        // The error view appears only when nothing is listed. A failed reload over a filled grid
        // keeps the grid and shows no error.
        if (items.size() == 0) {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing happens on this page when an item is checked.
     */
    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    /** Opens the preview of the tapped animated video; its answer goes to the hosting activity. */
    @Override
    public void onItemClick(int position, Object item) {
        ImageItem imageItem = (ImageItem) item;
        if (imageItem == null || !AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        String videoFile = imageItem.getVideoFile();
        // An item with no video file has nothing to preview, so the tap is ignored.
        if (videoFile == null || videoFile.trim().isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, AnimatedVideoPreviewActivity.class);
        intent.putExtra("orientation", orientation);
        intent.putExtra("is_from_sticker", 0);
        intent.putExtra("img_path", videoFile);
        intent.putExtra("img_path_thumbnail", imageItem.getwebThumbnailImg());
        intent.putExtra("json_file", imageItem.getJsonFile());
        intent.putExtra("selected_from_animated_video_screen", selectedFromAnimatedVideoScreen);
        intent.putExtra("sample_height", sampleHeight);
        intent.putExtra("sample_width", sampleWidth);
        intent.putExtra("video_id", String.valueOf(imageItem.getImgId()));
        // The preview treats the item as free when the whole page is free or the item's own flag
        // is 1, a flag markUnlockedItems also sets for ids unlocked by a reward.
        intent.putExtra("is_free", isFree || (imageItem.getIsFree() != null && imageItem.getIsFree() == 1));
        // Started from the activity rather than the fragment, so result 1102 reaches the
        // activity's onActivityResult.
        activity.startActivityForResult(intent, 1102);
    }

    /**
     * Taps that carry a string value are ignored on this page.
     */
    @Override
    public void onItemClick(int position, String value) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter and the view references lets the old view hierarchy be released
        // while the fragment instance, with its items, lives on.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        adapter = null;
        emptyView = null;
        errorProgressBar = null;
        progressIndicator = null;
    }
}
