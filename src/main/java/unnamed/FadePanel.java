/*
 * Shows one catalog's patterns as a grid and loads them from the server in pages that are merged
 * into a single list. onCreate reads the catalog id and free flag from the arguments, and
 * onViewCreated builds the grid adapter over the shared items list before calling loadData.
 * loadData needs a session token: without one, requestSessionToken fetches and stores it and then
 * calls loadData again. Responses go to onPatternsLoaded, and failures reach onLoadFailed.
 * onDestroyView nulls every view field, so the null checks in the static helpers let late network
 * answers land without touching views that are gone.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.calnodor.animation.video.maker.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One page of the pattern catalog pager (SlidingPanel): the grid of one catalog's patterns,
 * asked with the session token. A usable pattern (free catalog, free item, or unlocked by a
 * reward) goes back through the parent's returnPattern; a locked one opens the parent's unlock
 * dialog. ApiErrorListener handles the failures of the request.
 */
public class FadePanel extends BaseFragment implements AdDisplayListener {
    public RecyclerView recyclerView;
    public CardStickerAdapter adapter;
    /** Shown while the patterns load. */
    public TextView progressView;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    /**
     * The adapter holds this same list, so appending here changes what the grid shows. The list is
     * a fragment field that onDestroyView does not clear, so it outlives the view.
     */
    public final ArrayList<ImageItem> items = new ArrayList<>();
    public int catalogId;
    public int orientation = 1;
    public boolean isFree = false;

    /** A failed load shows the error view (tap to retry) when there is nothing to list. */
    public static void onLoadFailed(FadePanel panel) {
        // These views are nulled in onDestroyView, so a network failure that arrives after the
        // view is gone stops here.
        if (panel.errorView == null || panel.emptyView == null || panel.errorProgressBar == null) {
            return;
        }
        panel.errorProgressBar.setVisibility(View.GONE);
        // The retry view appears only when nothing is listed; with patterns already shown, a
        // failed load leaves the grid as it is.
        if (panel.items.size() == 0) {
            panel.errorView.setVisibility(View.VISIBLE);
            panel.emptyView.setVisibility(View.GONE);
        } else {
            panel.errorView.setVisibility(View.GONE);
            panel.emptyView.setVisibility(View.GONE);
        }
    }

    /** An empty list shows the empty view; otherwise error, empty and retry views are hidden. */
    public static void updateEmptyView(FadePanel panel) {
        if (panel.errorView == null || panel.emptyView == null || panel.errorProgressBar == null) {
            return;
        }
        panel.errorProgressBar.setVisibility(View.GONE);
        panel.errorView.setVisibility(View.GONE);
        panel.emptyView.setVisibility(panel.items.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogId = arguments.getInt("catalog_id");
            // A missing key gives 1.
            orientation = arguments.getInt("orientation", 1);
            isFree = arguments.getBoolean("is_free");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_list_new, container, false);
        recyclerView = view.findViewById(R.id.listAllBg);
        progressView = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView.setOnClickListener(new ViewClickHandler(this, 4));
        boolean tablet = getResources().getBoolean(R.bool.isTablet);
        // A phone in portrait (Configuration orientation 1) gets 3 columns; a tablet, or any
        // device in landscape, gets 5.
        int columns = !tablet && getResources().getConfiguration().orientation == 1 ? 3 : 5;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columns));
        CardStickerAdapter adapter = new CardStickerAdapter();
        adapter.imageLoader = new ImageLoader2(activity.getApplicationContext());
        adapter.items = items;
        float width = ScreenUtils.getScreenWidth(activity);
        // Card sizes are set only when a screen width could be read; otherwise the adapter keeps
        // its own defaults.
        if (width > 0.0f) {
            float density = ScreenUtils.getScreenDensity(activity);
            adapter.cardWidth = columns == 3
                    ? StringUtils.computeItemSize(32.0f, density, width, 3.0f)
                    : StringUtils.computeItemSize(48.0f, density, width, 5.0f);
            adapter.cardHeight = adapter.cardWidth;
        }
        // The adapter shows every pattern as usable when the page is free.
        adapter.proUnlocked = isFree;
        adapter.callback = this;
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // This runs each time a view is created, and items may still hold earlier patterns, so
        // onPatternsLoaded skips ids it already has.
        loadData();
    }

    /** A catalog bought or the app bought while away unlocks the whole page. */
    @Override
    public void onResume() {
        super.onResume();
        // The change only goes from locked to free. Writing it into the arguments lets a recreated
        // fragment read is_free as true in onCreate.
        if (!isFree && SessionManager.getInstance().isPremium()) {
            isFree = true;
            if (getArguments() != null) {
                getArguments().putBoolean("is_free", true);
            }
            if (adapter != null) {
                adapter.proUnlocked = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            // Dropping the callback keeps the adapter from calling back into this fragment once
            // the view is gone.
            adapter.callback = null;
            adapter = null;
        }
        errorView = null;
        emptyView = null;
        errorProgressBar = null;
        progressView = null;
    }

    /**
     * Asks for the patterns of catalogId. Without a session token a token is fetched first and
     * the request sent once it arrives.
     */
    public void loadData() {
        String token = SessionManager.getInstance().getSessionToken();
        // A null or empty token leads to the token request, which calls this method again once a
        // non-empty token is stored. An empty token from the server goes to onLoadFailed, so the
        // two methods do not loop.
        if (token == null || token.length() == 0) {
            requestSessionToken();
            return;
        }
        String url = Constants.IMAGES_BY_CATALOG_API;
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setCatalogId(catalogId);
        catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        // The body carries the catalog id and a cache flag of 1 or 0, taken from SessionManager.
        String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + token);
        GsonRequest request = new GsonRequest(url, json, ImageResponse.class, headers,
                (Response.Listener) response -> onPatternsLoaded((ImageResponse) response), new ApiErrorListener(this));
        // The request is sent only while the fragment is attached and its activity alive.
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        request.sendCached(activity, url, json, Constants.TIMEOUT.intValue());
    }

    /** Appends the patterns not listed yet, each marked free or not. */
    public void onPatternsLoaded(ImageResponse response) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        if (response != null && response.getResponse() != null && response.getResponse().getImageList() != null) {
            // New ids are matched against the list as it stood before this response.
            ArrayList<ImageItem> known = new ArrayList<>(items);
            int inserted = 0;
            for (ImageItem item : response.getResponse().getImageList()) {
                // A pattern counts as free when the server marks it 1 or when its id is in
                // BaseFragment2's list. For example, a null flag with an id not in that list gives
                // 0. The flag written here is what onItemClick reads later.
                boolean free = (item.getIsFree() != null && item.getIsFree() == 1)
                        || BaseFragment2.isIdInList(String.valueOf(item.getImgId()));
                item.setIsFree(free ? 1 : 0);
                boolean exists = false;
                for (ImageItem listed : known) {
                    // An item with a null id never matches, so it is always appended.
                    if (listed.getImgId() != null && listed.getImgId().equals(item.getImgId())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    items.add(item);
                    inserted++;
                }
            }
            // The grid animates only when this response added something, so reloading a page that
            // is already fully listed does not replay the animation.
            if (inserted > 0 && adapter != null && recyclerView != null) {
                adapter.notifyDataSetChanged();
                recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.grid_layout_animation_from_bottom));
                recyclerView.scheduleLayoutAnimation();
            }
        }
        // This runs even for a null or empty response, so an empty list then shows the empty view.
        updateEmptyView(this);
    }

    /** Fetches a session token with an empty body, stores it and asks again. */
    public void requestSessionToken() {
        // The token request sends an empty JSON object with no headers.
        GsonRequest request = new GsonRequest(Constants.SESSION_TOKEN_API, "{}", CatalogResponse.class, null,
                (Response.Listener) response -> {
                    CatalogResponse result = (CatalogResponse) response;
                    if (!AppUtils.isContextAlive(activity) || !isAdded()) {
                        return;
                    }
                    if (result != null && result.getResponse() != null && result.getResponse().getSessionToken() != null
                            && result.getResponse().getSessionToken().length() > 0) {
                        SessionManager.getInstance().setSessionToken(result.getResponse().getSessionToken());
                        loadData();
                    } else {
                        onLoadFailed(this);
                    }
                }, (Response.ErrorListener) error -> {
                    if (progressView != null) {
                        progressView.setVisibility(View.GONE);
                    }
                    if (AppUtils.isContextAlive(activity) && isAdded()) {
                        onLoadFailed(this);
                    }
                });
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        // Caching is off so that each call gets a fresh token. The retry policy allows one retry
        // with a backoff multiplier of 1.0.
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT.intValue(), 1, 1.0f));
        VolleyQueue.getInstance(activity.getApplicationContext()).addToRequestQueue(request);
    }

    /** 400: the session has expired, so a new one is asked for (and the patterns with it). */
    public void handleBadRequest() {
        // The token response handler calls loadData, so the patterns are fetched again after the
        // new token is stored.
        requestSessionToken();
    }

    /** 401: the renewed token is already stored; the patterns are asked again. */
    public void handleUnauthorized() {
        // Without a token stored, loadData itself falls back to requestSessionToken.
        loadData();
    }

    public void showErrorMessage(String message) {
        // The snackbar is anchored to errorView, so nothing is shown once the view has been
        // destroyed.
        if (message != null && !message.isEmpty() && errorView != null && AppUtils.isContextAlive(activity)) {
            AppUtils.showSnackbar(activity, message, errorView);
        }
    }

    @Override
    public void onItemChecked(int position, Boolean checked) {
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    /**
     * A tapped pattern (position is its image id, value its image path) goes back to the parent
     * when usable, else the parent's unlock dialog opens for it.
     */
    @Override
    public void onItemClick(int position, String value) {
        // Taps are handled only when this page is a child of a SlidingPanel; otherwise they are
        // ignored.
        if (!(getParentFragment() instanceof SlidingPanel)) {
            return;
        }
        SlidingPanel panel = (SlidingPanel) getParentFragment();
        String itemId = String.valueOf(position);
        // Any of three things makes a tap usable: the page is free, the user is premium, or the id
        // is in BaseFragment2's list. Failing all three, the loop below looks for a listed item
        // with this id marked free. For example, id 42 is usable if items holds an entry with id
        // 42 and flag 1.
        boolean usable = isFree || SessionManager.getInstance().isPremium() || BaseFragment2.isIdInList(itemId);
        if (!usable) {
            for (ImageItem item : items) {
                // The Integer id is unboxed to compare it with position; the null check comes
                // first so that unboxing cannot throw.
                if (item.getImgId() != null && item.getImgId() == position && item.getIsFree() != null && item.getIsFree() == 1) {
                    usable = true;
                    break;
                }
            }
        }
        if (usable) {
            panel.returnPattern(value);
        } else {
            panel.showUnlockDialog(itemId, value);
        }
    }
}
