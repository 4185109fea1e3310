/*
 * Shows a paged list of sample templates for one catalog in a RecyclerView and opens the chosen
 * sample in the editor. onCreate reads the arguments written by newInstance. onViewCreated then
 * loads the recent sample ids, wires the listeners and the adapter, and calls reload, which clears
 * the list and requests page 1. loadPage posts a Volley request to the catalog endpoint with a
 * bearer token, or falls back to the public endpoint when there is no token. Responses go to
 * listener objects built with this fragment and the page number. The items list is handed to the
 * adapter, so changes to it are paired with adapter notifications.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;

import java.util.ArrayList;
import java.util.HashMap;
import androidx.core.content.ContextCompat;

public class SampleImageListFragment extends BaseFragment implements LoadCallback2
{
    public Activity activity;
    public ImageLoader2 bitmapLoader;
    public int catalogId;
    public CatalogRepository decorator;
    public RecyclerView recyclerView;
    public TypedHolder helper;
    public ItemBinder adapter;
    public String bgImageRes;
    public SampleEntity selectedSample;
    public boolean hasMoreItems;
    public TimeUtils storage;
    public RelativeLayout errorView;
    public SwipeRefreshLayout swipeRefresh;
    public int subCategoryId;
    /**
     * Sample ids from the repository, refilled in onViewCreated and passed to the adapter together
     * with items.
     */
    public final ArrayList recentItems;
    public ImageView scrollTopButton;
    public ProgressBar errorProgressBar;
    /**
     * Read from the arguments and passed to the editor intent.
     */
    public int orientation;
    /**
     * Backs the adapter. A trailing entry may be a loading row: either null, dropped by
     * hideLoading, or a SampleEntity with json id -11, dropped by removeProgressItem.
     */
    public final ArrayList items;
    
    public SampleImageListFragment() {
        this.items = new ArrayList();
        this.recentItems = new ArrayList();
        final String baseUrl = Constants.baseUrl;
        this.orientation = 0;
        this.hasMoreItems = false;
        this.subCategoryId = 0;
    }
    
    /**
     * Shows the message as a snackbar anchored to the list. It does nothing for null or empty
     * text, before the list view exists, or when the activity is no longer alive. Failures are
     * only logged.
     */
    public static void displayImage(final SampleImageListFragment fragment, final String message) {
        fragment.getClass();
        if (message != null) {
            try {
                if (!message.isEmpty() && fragment.recyclerView != null && AppUtils.isContextAlive(fragment.baseActivity)) {
                    AppUtils.showSnackbar(fragment.baseActivity, message, fragment.recyclerView);
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    /**
     * On page 1 with no items, the error view is shown when nothing could be added.
     */
    public static void onPageLoaded(final SampleImageListFragment fragment, final int page, final boolean finished) {
        // Clears the refresh spinner and any placeholder rows before deciding what to show.
        fragment.hideLoading();
        fragment.removeProgressItem();
        if (page == 1) {
            final ArrayList items = fragment.items;
            if (items == null || items.size() == 0) {
                final ArrayList list = new ArrayList();
                final ImageListResponse imageListResponse = new Gson().fromJson(fragment.bgImageRes, ImageListResponse.class);
                if (imageListResponse != null && imageListResponse.getImageList() != null) {
                    imageListResponse.getImageList().size();
                }
                if (list.size() > 0) {
                    list.toString();
                    list.size();
                    items.addAll(list);
                    final ItemBinder adapter = fragment.adapter;
                    adapter.notifyItemInserted(adapter.items.size());
                    fragment.hasMoreItems = true;
                }
                else if (items == null || items.size() == 0) {
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                }
                else {
                    fragment.errorView.setVisibility(View.GONE);
                    fragment.errorProgressBar.setVisibility(View.GONE);
                }
            }
        }
        // When paging has finished, the adapter footer is hidden and a SampleListTask of kind 0 is
        // posted to run on the list's UI queue after the current pass.
        if (finished) {
            fragment.adapter.footerVisible = false;
            fragment.recyclerView.post((Runnable)new SampleListTask(fragment, 0));
        }
    }
    
    /**
     * The keys written here must match the ones read in onCreate. is_featured is always 0.
     */
    public static SampleImageListFragment newInstance(final int orientation, final int catalogId, final String bgImageRes) {
        final SampleImageListFragment sampleImageListFragment = new SampleImageListFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("bg_image_res", bgImageRes);
        arguments.putInt("orientation", orientation);
        arguments.putInt("catalog_id", catalogId);
        arguments.putInt("is_featured", 0);
        sampleImageListFragment.setArguments(arguments);
        return sampleImageListFragment;
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.activity = this.baseActivity;
        // Throws NumberFormatException if the sticker_sub_cat_id resource is not an integer.
        this.subCategoryId = Integer.parseInt(this.getString(R.string.sticker_sub_cat_id));
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.decorator = new CatalogRepository(this.activity, 1);
        this.bitmapLoader = new ImageLoader2(this.activity);
        this.storage = new TimeUtils(this.activity);
        this.helper = new TypedHolder(this.activity);
        final Bundle arguments = this.getArguments();
        // Without arguments, bgImageRes stays null and catalogId stays 0.
        if (arguments != null) {
            this.bgImageRes = arguments.getString("bg_image_res");
            final String baseUrl = Constants.baseUrl;
            // orientation defaults to 0 when the key is absent.
            this.orientation = arguments.getInt("orientation", 0);
            this.catalogId = arguments.getInt("catalog_id");
            arguments.getInt("is_featured");
        }
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_sample_img_list, viewGroup, false);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.listAllImgByCat);
        (this.swipeRefresh = (SwipeRefreshLayout)inflate.findViewById(R.id.swipeRefresh)).setEnabled(false);
        this.scrollTopButton = (ImageView)inflate.findViewById(R.id.btnBottomTop);
        this.errorView = (RelativeLayout)inflate.findViewById(R.id.errorView);
        final TextView textView = (TextView)inflate.findViewById(R.id.labelError);
        this.errorProgressBar = (ProgressBar)inflate.findViewById(R.id.errorProgressBar);
        // The error label is built by formatting the app name into the err_error_list string.
        textView.setText((CharSequence)String.format(this.getString(R.string.err_error_list), this.getString(R.string.app_name)));
        return inflate;
    }
    
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Setting the adapter to null drops the list's reference to it. onDetach does the same,
        // and whichever runs second finds adapter null and does nothing.
        if (this.adapter != null) {
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                this.adapter = null;
            }
        }
    }
    
    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.adapter != null) {
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(null);
                this.adapter = null;
            }
        }
    }
    
    @Override
    public final void onLoadMore(final int page, final Boolean loadMore) {
        // A SampleListTask of kind 1 is posted on every call. When loadMore is false, kind 2
        // follows instead of a request. A null loadMore throws on unboxing.
        this.recyclerView.post((Runnable)new SampleListTask(this, 1));
        if (loadMore) {
            this.loadPage(page, false);
        }
        else {
            this.recyclerView.post((Runnable)new SampleListTask(this, 2));
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Only redraws the existing rows when the session asks for a refresh; no new data is
        // fetched.
        if (SessionManager.getInstance().isListRefreshRequired()) {
            final ItemBinder adapter = this.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final CatalogRepository decorator = this.decorator;
        final ArrayList recentItems = this.recentItems;
        // Without a repository, recentItems keeps its previous contents.
        if (decorator != null) {
            recentItems.clear();
            recentItems.addAll(this.decorator.getSampleIds());
        }
        // The alive and isAdded checks guard each use of activity as a Context in this method.
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            this.swipeRefresh.setColorSchemeColors(new int[] { ContextCompat.getColor(this.activity, R.color.color_blue_lite), ContextCompat.getColor(this.activity, R.color.colorPurple), ContextCompat.getColor(this.activity, R.color.colorSkyBlue) });
        }
        this.swipeRefresh.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)new MultiTypeHandler(this, 10));
        this.scrollTopButton.setOnClickListener((View.OnClickListener)new SampleListClickListener(this, 0));
        this.errorView.setOnClickListener((View.OnClickListener)new SampleListClickListener(this, 1));
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            final ArrayList items = this.items;
            items.clear();
            // A vertical (orientation 1) list that is not reversed.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
            this.recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the same items and recentItems lists, so later edits made here
            // are visible to it.
            this.recyclerView.setAdapter(this.adapter = new ItemBinder(this.activity, this.recyclerView, new ImageLoader2(this.activity), items, recentItems));
            final ItemBinder adapter = this.adapter;
            adapter.itemClickListener = new TypedHolder(this, 8);
            adapter.itemLongClickListener = new MultiHandler(this, 12);
            // This fragment, as LoadCallback2, becomes the adapter's load-more listener.
            adapter.loadMoreListener = this;
        }
        // Runs even when no adapter was created. loadPage then returns early if the fragment is
        // detached.
        this.reload();
    }
    
    /**
     * Used when there is no session token. It posts an empty JSON body to the public URL with no
     * headers, no caching and one retry. The request is always built but is only queued while the
     * fragment is attached.
     */
    public final void fetchPublicPage(final int page, final Boolean showRefresh) {
        final String publicUrl = Constants.publicUrl;
        final GsonRequest gsonRequest = new GsonRequest(publicUrl, "{}", CatalogResponse.class, null, new PublicCatalogListener(this, page, showRefresh), new TemplatesErrorListener(this, page));
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.timeoutMs.intValue(), 1, 1.0f));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(gsonRequest);
        }
    }
    
    /**
     * Requests a 10-item page for this catalog and sub-category, with the last sync time "0".
     * Returns at once when the activity is gone or the fragment is detached.
     */
    public final void loadPage(final Integer page, final Boolean showRefresh) {
        if (!AppUtils.isContextAlive(this.activity) || !this.isAdded()) {
            return;
        }
        this.removeProgressItem();
        final String token = SessionManager.getInstance().getSessionToken();
        // A null or empty token sends the request to fetchPublicPage instead.
        if (token != null && token.length() != 0) {
            final CatalogInfo catalogInfo = new CatalogInfo();
            catalogInfo.setPage(page);
            catalogInfo.setCatalogId(this.catalogId);
            catalogInfo.setItemCount(10);
            catalogInfo.setSubCategoryId(this.subCategoryId);
            catalogInfo.setLastSyncTime("0");
            // The cache flag is 1 or 0 from the session setting, and 1 when there is no session
            // instance.
            if (SessionManager.getInstance() != null) {
                catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
            }
            else {
                catalogInfo.setIsCacheEnable(1);
            }
            final String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
            // The spinner shows for an explicit refresh or for page 1 while the list is empty. For
            // example, loadPage(1, false) right after reload shows it. A null showRefresh throws
            // on unboxing.
            if (showRefresh || (page == 1 && this.items.size() == 0)) {
                this.swipeRefresh.setRefreshing(true);
            }
            final ItemBinder adapter = this.adapter;
            if (adapter != null) {
                adapter.loadingMore = false;
            }
            final HashMap<String, String> headers = new HashMap<String, String>();
            headers.put("Authorization", "Bearer ".concat(token));
            final String catalogUrl = Constants.catalogUrl;
            final GsonRequest gsonRequest = new GsonRequest(catalogUrl, json, SampleListResponse.class, headers, new CatalogResponseListener(this, json, page), new CatalogErrorListener(this, page, showRefresh));
            if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                // api_name and request_json are sent as extra request params alongside the JSON
                // body.
                gsonRequest.addParam("api_name", catalogUrl);
                gsonRequest.addParam("request_json", json);
                gsonRequest.setShouldCache(true);
                // With caching off, the stored entry for this request's cache key is soft-expired
                // (fullExpire false) rather than deleted.
                if (SessionManager.getInstance().isCacheEnabled()) {
                    gsonRequest.enableCache();
                }
                else {
                    VolleyQueue.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
                }
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.timeoutMs.intValue(), 1, 1.0f));
                VolleyQueue.getInstance(this.activity).addToRequestQueue(gsonRequest);
            }
        }
        else {
            this.fetchPublicPage(page, showRefresh);
        }
    }
    
    /**
     * Copies the offline flag from a new TemplateJson onto the selected sample, then opens the
     * editor. An offline sample passes the whole sample as JSON with json id 0 and isFree 1. An
     * online sample passes its json id, empty JSON and its own free flag. Does nothing when no
     * sample is selected.
     */
    public final void openSelectedSample() {
        final TemplateJson templateJson = new TemplateJson();
        final SampleEntity selectedSample = this.selectedSample;
        if (selectedSample != null) {
            selectedSample.setIsOffline(templateJson.getIsOffline());
            selectedSample.getIsOffline();
            selectedSample.toString();
            if (selectedSample.getIsOffline() == 1) {
                this.startEditActivity(1, 0, new Gson().toJson(selectedSample, JsonListObj.class), selectedSample.getSampleImage(), selectedSample.getWidth().intValue(), selectedSample.getHeight().intValue(), selectedSample.getVideoFile(), selectedSample.getZipFile(), 1);
            }
            else {
                this.startEditActivity(0, selectedSample.getJsonId(), "", selectedSample.getSampleImage(), selectedSample.getWidth().intValue(), selectedSample.getHeight().intValue(), selectedSample.getVideoFile(), selectedSample.getZipFile(), selectedSample.getIsFree());
            }
        }
    }
    
    /**
     * Removes a placeholder with json id -11 from the last or second-to-last slot and reports its
     * position. Example: with 5 items and the placeholder at index 3, it is removed and position 3
     * (new size 4 minus 1) is reported.
     */
    public final void removeProgressItem() {
        final ArrayList items = this.items;
        try {
            // The progress placeholder has json id -11
            if (items.size() > 0 && items.get(items.size() - 1) != null && ((SampleEntity)items.get(items.size() - 1)).getJsonId() != null && ((SampleEntity)items.get(items.size() - 1)).getJsonId().equals(-11)) {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());
            }
            else if (items.size() > 1 && items.get(items.size() - 2) != null && ((SampleEntity)items.get(items.size() - 2)).getJsonId() != null && ((SampleEntity)items.get(items.size() - 2)).getJsonId().equals(-11)) {
                items.remove(items.size() - 2);
                this.adapter.notifyItemRemoved(items.size() - 1);
            }
        }
        catch (Throwable t) {
            // Failures, such as a ClassCastException from an entry that is not a SampleEntity or a
            // null adapter, are only logged.
            t.printStackTrace();
        }
    }
    
    /**
     * Clears the list and the paging flag, redraws, and requests page 1 without forcing the
     * spinner. loadPage shows the spinner anyway because the list is now empty.
     */
    public final void reload() {
        this.items.clear();
        this.hasMoreItems = false;
        final ItemBinder adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.loadPage(1, false);
    }
    
    public final void hideLoading() {
        this.swipeRefresh.setRefreshing(false);
        final ArrayList items = this.items;
        // Drops the last entry when StringUtils.getFromEnd(items, 1) is null and reports the
        // removed index to the adapter.
        if (items.size() > 0 && StringUtils.getFromEnd(items, 1) == null) {
            try {
                items.remove(items.size() - 1);
                this.adapter.notifyItemRemoved(items.size());
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
    
    /**
     * Passes every argument, plus this fragment's orientation, as extras to EditActivity. Nothing
     * starts once the activity is gone or the fragment is detached, and launch errors are only
     * logged.
     */
    public final void startEditActivity(final int isOffline, final int jsonId, final String jsonObj, final String sampleImage, final float sampleWidth, final float sampleHeight, final String videoFile, final String zipFile, final int isFree) {
        try {
            if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                final Intent intent = new Intent(this.activity, EditActivity.class);
                intent.putExtra("orientation", this.orientation);
                intent.putExtra("is_offline", isOffline);
                intent.putExtra("json_id", jsonId);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("sample_img", sampleImage);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("sample_video_file", videoFile);
                intent.putExtra("sample_zip_file", zipFile);
                intent.putExtra("is_free", isFree);
                this.startActivity(intent);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
