/*
 * Shows catalog categories as ViewPager tabs, each backed by a SampleImageListFragment, with a
 * Featured entry prepended and an error panel when nothing is stored. populateTabs reads
 * categories from a CatalogRepository created in onCreate, and onCreateView calls it once the
 * views exist. A content observer on the catalog sync URI is registered in onCreate and removed in
 * onDestroy, so it lives as long as the fragment. Network calls go through Volley with Gson
 * bodies: loadCategories sends an empty JSON object to the home URL, and loadStickerCatalog sends
 * a catalog query with a bearer token, falling back to loadCategories when no token is stored.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    public HomePagerAdapter pagerAdapter;
    public final ArrayList<CatalogEntity> categories = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public CatalogRepository categoryRepository;
    public CatalogChangeObserver catalogObserver;

    // Requests the sticker catalog with the stored auth token, or loads the categories when there is no token.
    public static void loadStickerCatalog(HomeFragment homeFragment) {
        try {
            String value = SessionManager.getInstance().getAuthToken();
            // A null or empty token skips the sticker request entirely and loads the plain
            // category list instead.
            if (value != null && value.length() != 0) {
                CatalogInfo catalogInfo = new CatalogInfo();
                // The sub-category id is parsed from a string resource, so a non-numeric value
                // throws NumberFormatException; the outer catch logs it and no request is sent.
                catalogInfo.setSubCategoryId(Integer.valueOf(homeFragment.getString(R.string.sticker_sub_cat_id)));
                catalogInfo.setCatalogId(0);
                catalogInfo.setPage(1);
                catalogInfo.setLastSyncTime("0");
                catalogInfo.setItemCount(3);
                if (SessionManager.getInstance() != null) {
                    catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
                } else {
                    catalogInfo.setIsCacheEnable(1);
                }
                // The query is serialized once, and the same string is both the request body and
                // the value handed to the success listener, so the listener sees exactly what was
                // sent.
                String userData = new Gson().toJson(catalogInfo, CatalogInfo.class);
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + value);
                GsonRequest stickerRequest = new GsonRequest(Constants.STICKER_URL, userData, CategoryResponse.class, headers, new StickerSuccessListener(homeFragment, userData), new StickerErrorListener(homeFragment));
                // The request is built first but queued only while the activity is alive and the
                // fragment is attached; otherwise it is dropped with no callback.
                if (AppUtils.isContextAlive(homeFragment.activity) && homeFragment.isAdded()) {
                    stickerRequest.setShouldCache(false);
                    // Volley's DefaultRetryPolicy takes an initial timeout in milliseconds, a
                    // retry count and a backoff multiplier, so RETRY_COUNT serves as the timeout,
                    // one retry is allowed and the timeout does not grow.
                    stickerRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.RETRY_COUNT.intValue(), 1, 1.0f));
                    VolleyQueue.getInstance(homeFragment.activity).addToRequestQueue(stickerRequest);
                }
            } else {
                homeFragment.loadCategories();
            }
        } catch (Throwable th) {
            // Any failure, including a null SessionManager instance, is only logged.
            th.printStackTrace();
        }
    }

    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public TimeUtils cacheHelper;
    /**
     * Equals the id -1 given to the Featured entry that populateTabs inserts at index 0, so the
     * tab search at the end of populateTabs always stops at position 0.
     */
    public final int selectedCatalogId = -1;

    public HomeFragment() {
    }


    public final void loadCategories() {
        try {
            // The home request carries an empty JSON object and no headers; results arrive through
            // listeners that hold this fragment.
            GsonRequest gsonRequest = new GsonRequest(Constants.HOME_URL, "{}", CatalogResponse.class, null, new CatalogSuccessListener(this), new CatalogErrorListener(this));
            // Uses the same liveness guard as the sticker request, so a detached fragment skips
            // the call silently.
            if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                gsonRequest.setShouldCache(false);
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.RETRY_COUNT.intValue(), 1, 1.0f));
                VolleyQueue.getInstance(this.activity).addToRequestQueue(gsonRequest);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        v.getId();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new ImageLoader2(this.activity);
        // notifyForDescendants is false, so only changes to this exact URI are delivered; the
        // observer is kept in a field because onDestroy must unregister the same instance.
        this.activity.getContentResolver().registerContentObserver(BusinessCardContentProvider.SYNC_CATALOG_URI, false, this.catalogObserver = new CatalogChangeObserver(this));
        this.categoryRepository = new CatalogRepository(this.activity, 2);
        this.cacheHelper = new TimeUtils(this.activity);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragement_home_new, container, false);
        this.viewPager = inflate.findViewById(R.id.viewpagerHome);
        // Keeps one page on each side of the current tab alive.
        this.viewPager.setOffscreenPageLimit(1);
        this.tabLayout = inflate.findViewById(R.id.tabsHome);
        // Binding before any adapter exists lets the tabs follow whatever adapter populateTabs
        // later installs on the pager.
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.errorView = inflate.findViewById(R.id.errorView);
        TextView textView = inflate.findViewById(R.id.labelError);
        this.errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        // The error label is a format string with the app name inserted into its placeholder.
        textView.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        this.errorView.setOnClickListener(new ViewClickHandler(this, 8));
        // Must run after errorView and errorProgressBar are assigned, because both branches of
        // populateTabs change their visibility.
        populateTabs();
        this.tabLayout.addOnTabSelectedListener(new TabSelectionLogger());
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the observer would stay registered
        // after the fragment is destroyed.
        this.activity.getContentResolver().unregisterContentObserver(this.catalogObserver);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds categories and fragments from scratch on each call, so repeated calls replace
     * earlier tabs instead of appending to them.
     */
    public final void populateTabs() {
        this.categories.clear();
        ArrayList<CatalogEntity> savedCategories = new ArrayList<>();
        if (this.categoryRepository != null) {
            savedCategories.clear();
            // With no repository yet, the list stays empty and the error panel is shown.
            savedCategories.addAll(this.categoryRepository.getCatalogs());
        }
        this.categories.addAll(savedCategories);
        if (this.categories != null && this.categories.size() > 0) {
            this.errorView.setVisibility(View.GONE);
            this.errorProgressBar.setVisibility(View.GONE);
            this.categories.size();
            // The Featured entry has id -1 and offline flag 0 and shifts every stored category one
            // position right; three stored categories give four entries.
            this.categories.add(0, new CatalogEntity(Integer.valueOf(-1), "Featured", Integer.valueOf(0), ""));
            ViewPager pager = this.viewPager;
            this.categories.size();
            this.fragments.size();
            try {
                if (AppUtils.isContextAlive(getActivity())) {
                    // The adapter is attached before fragments is refilled, and
                    // notifyDataSetChanged at the end makes the pager pick up the final list.
                    this.pagerAdapter = new HomePagerAdapter(this, getActivity().getSupportFragmentManager());
                    pager.setAdapter(this.pagerAdapter);
                    this.fragments.clear();
                    int categoryPosition = 0;
                    // When the flag is true, a dedicated featured fragment fills slot 0 and the
                    // loop starts at 1, skipping the placeholder. When false, the loop starts at 0
                    // and the placeholder gets an ordinary fragment with catalog id -1. In both
                    // cases fragments ends up the same length as categories.
                    if (Boolean.parseBoolean(getString(R.string.is_featured_category_required))) {
                        Fragment featuredFragment = new SampleImageListFragment();
                        Bundle args = new Bundle();
                        args.putString("bg_image_res", "");
                        args.putInt("orientation", 0);
                        args.putInt("catalog_id", 0);
                        args.putInt("is_featured", 1);
                        featuredFragment.setArguments(args);
                        this.fragments.add(0, featuredFragment);
                        categoryPosition = 1;
                    }
                    int i = categoryPosition;
                    while (i < this.categories.size()) {
                        // Offline categories carry their image list as JSON; it is parsed, copied
                        // into a fresh ImageListResponse that holds only the image list, and
                        // re-serialized for the fragment.
                        if (((CatalogEntity) this.categories.get(i)).getIs_offline().intValue() == 1) {
                            ImageListResponse obj = new ImageListResponse();
                            Gson gson = new Gson();
                            // If offline_json is null or not parseable, the resulting exception
                            // reaches the catch below, and categories after this one get no
                            // fragment.
                            obj.setImageList(((ImageListResponse) gson.fromJson(((CatalogEntity) this.categories.get(i)).getOffline_json(), ImageListResponse.class)).getImageList());
                            String jsonString = gson.toJson(obj);
                            this.fragments.add(SampleImageListFragment.newInstance(Constants.CATALOG_TYPE, ((CatalogEntity) this.categories.get(i)).getCatalogId().intValue(), jsonString));
                        } else {
                            this.fragments.add(SampleImageListFragment.newInstance(Constants.CATALOG_TYPE, ((CatalogEntity) this.categories.get(i)).getCatalogId().intValue(), "{}"));
                        }
                        i++;
                    }
                    this.pagerAdapter.notifyDataSetChanged();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
            // Scrolls both the tab strip and the pager to the first entry whose id equals
            // selectedCatalogId.
            for (int position = 0; position < this.categories.size(); position++) {
                if (this.categories.get(position).getCatalogId().intValue() == this.selectedCatalogId) {
                    this.tabLayout.setScrollPosition(position, 0.0f, true);
                    this.viewPager.setCurrentItem(position);
                    return;
                }
            }
            return;
        }
        // Reached only when the repository returned no categories.
        this.errorView.setVisibility(View.VISIBLE);
        this.errorProgressBar.setVisibility(View.GONE);
    }
}
