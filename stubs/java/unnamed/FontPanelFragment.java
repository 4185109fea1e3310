// Stands in for a "more apps" panel of the maker's in-house adverts library (used beside the font
// picker), which is not available. It lists the backend's in-house adverts: the first five in an
// auto-advancing pager, the rest in a list; a tap opens the advertised app's link.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * In-house adverts panel. loadData asks the advert link call (FeedResponseListener fills topItems
 * and moreItems); showTopItems starts the pager, which TaskRunnable kind 5 advances every
 * PAGE_DELAY_MS; extraItems is every advert, top ones first.
 */
public class FontPanelFragment extends BaseFragment {
    public static final long PAGE_DELAY_MS = 3000L;

    public final ArrayList topItems = new ArrayList();
    public final ArrayList moreItems = new ArrayList();
    public final ArrayList extraItems = new ArrayList();
    public ViewPager viewPager;
    public int currentPage;
    public Handler handler;
    public TaskRunnable pageRunnable;
    public View loadingView;
    public View emptyView;
    public View errorView;
    public View progressView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView moreItemsList;
    public RecyclerView.Adapter topItemsAdapter;
    public RecyclerView.Adapter moreItemsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        swipeRefreshLayout = new SwipeRefreshLayout(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        viewPager = new ViewPager(inflater.getContext());
        viewPager.setId(View.generateViewId());
        content.addView(viewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        moreItemsList = new RecyclerView(inflater.getContext());
        moreItemsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        moreItemsAdapter = new AdvertAdapter(moreItems);
        moreItemsList.setAdapter(moreItemsAdapter);
        content.addView(moreItemsList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 2f));
        swipeRefreshLayout.addView(content);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(false));
        root.addView(swipeRefreshLayout);

        ProgressBar progress = new ProgressBar(inflater.getContext());
        loadingView = progress;
        progressView = progress;
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView empty = new TextView(inflater.getContext());
        empty.setText("No apps to show.");
        empty.setVisibility(View.GONE);
        emptyView = empty;
        root.addView(empty, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView error = new TextView(inflater.getContext());
        error.setText("Unable to connect. Tap to retry.");
        error.setVisibility(View.GONE);
        error.setOnClickListener(new ViewClickHandler(this, 11));
        errorView = error;
        root.addView(error, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(true);
    }

    /** Asks the backend for the in-house adverts; showLoading shows the progress meanwhile. */
    public void loadData(boolean showLoading) {
        if (showLoading && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        JsonObject body = new JsonObject();
        body.addProperty("app_id", PreferenceStore.getInstance().preferences == null ? 0 : PreferenceStore.getInstance().preferences.getInt("app_id", 0));
        body.add("advertise_id_list", new JsonArray());
        body.addProperty("last_sync_time", "0");
        body.addProperty("platform", Constants.platformId);
        GsonRequest request = new GsonRequest(TrimLimits.advServerUrl + "getLinkWithLastSyncTime", body.toString(), FeedResponse.class, null,
                new FeedResponseListener(this), error -> showError());
        VolleyQueue.getInstance(activity).addToRequestQueue(request);
    }

    private void showError() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (ActivityValidator.isActivityValid(activity) && isAdded() && topItems.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /** Every advert, top ones first. */
    public void loadExtraItems() {
        extraItems.clear();
        extraItems.addAll(topItems);
        extraItems.addAll(moreItems);
    }

    /** Shows the top adverts in the pager and starts advancing it. */
    public static void showTopItems(FontPanelFragment panel) {
        panel.emptyView.setVisibility(View.GONE);
        panel.errorView.setVisibility(View.GONE);
        panel.loadingView.setVisibility(View.GONE);
        panel.viewPager.setAdapter(new TopPagerAdapter(panel));
        panel.currentPage = 0;
        if (panel.handler == null) {
            panel.handler = new Handler(Looper.getMainLooper());
        }
        if (panel.pageRunnable == null) {
            panel.pageRunnable = new TaskRunnable(panel, 5);
        }
        panel.handler.removeCallbacks(panel.pageRunnable);
        panel.handler.postDelayed(panel.pageRunnable, PAGE_DELAY_MS);
    }

    @Override
    public void onDestroyView() {
        if (handler != null && pageRunnable != null) {
            handler.removeCallbacks(pageRunnable);
        }
        handler = null;
        viewPager = null;
        super.onDestroyView();
    }

    /** Opens the advert's link (MultiTypeHandler.onAdClick). */
    void open(Object item) {
        new MultiTypeHandler(this, 0).onAdClick((AppItem) item);
    }

    static ImageView logoView(ViewGroup parent) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    /** The top adverts, one per page. */
    static final class TopPagerAdapter extends PagerAdapter {
        private final FontPanelFragment panel;

        TopPagerAdapter(FontPanelFragment panel) {
            this.panel = panel;
        }

        @Override
        public int getCount() {
            return panel.topItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppItem item = (AppItem) panel.topItems.get(position);
            ImageView view = logoView(container);
            Glide.with(container).load(item.getFgCompressedImg()).into(view);
            view.setOnClickListener(v -> panel.open(item));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** One row per advert: its logo. */
    final class AdvertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList items;

        AdvertAdapter(ArrayList items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = logoView(parent);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 160));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AppItem item = (AppItem) items.get(position);
            Glide.with(holder.itemView).load(item.getAppLogoThumbnailImg()).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> open(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
