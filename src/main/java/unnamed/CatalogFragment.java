package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.view.MyViewPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The animated video background picker hosted by AnimatedVideoBackgroundActivityPortrait: one tab
 * per catalog of the animated video sub-category, each page a CatalogPageFragment. The catalog
 * list is asked with the session token; CatalogResponseHandler merges the answer and builds the
 * pages, ErrorResponseListener renews the token on a 401 and reports other failures here.
 */
public class CatalogFragment extends BaseFragment implements View.OnClickListener {
    public CatalogPagerAdapter pagerAdapter;
    public CatalogRepository templatesRepository;
    /** The editor's background callback, handed on to every page; null when the activity hosts. */
    public BackgroundListener listener;
    public TabLayout tabLayout;
    public MyViewPager viewPager;
    public TextView progressView;
    public RelativeLayout errorView, emptyView;
    public ProgressBar errorProgressBar;
    public ImageView cancelButton;
    public LinearLayout anchorView;
    public final ArrayList<Catalog> catalogList = new ArrayList<>();
    /** Catalog ids bought on their own, refilled on every rebuild of the pages. */
    public final ArrayList<Integer> purchasedCatalogIds = new ArrayList<>();
    public int subCategoryId = 0;
    public int orientation = 1;
    public boolean selectedFromAnimatedVideoScreen = false;
    public float sampleWidth = 0f, sampleHeight = 0f;

    /** With catalogs the error view goes; its retry spinner stops either way. */
    public static void onCatalogsLoaded(CatalogFragment fragment) {
        if (fragment.errorProgressBar != null) {
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (fragment.errorView != null && fragment.catalogList.size() > 0) {
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /** The empty view shows only while no catalog is listed and no error is shown. */
    public static void updateEmptyView(CatalogFragment fragment) {
        if (fragment.emptyView == null) {
            return;
        }
        boolean errorShown = fragment.errorView != null && fragment.errorView.getVisibility() == View.VISIBLE;
        fragment.emptyView.setVisibility(fragment.catalogList.size() == 0 && !errorShown ? View.VISIBLE : View.GONE);
    }

    /** A failed load shows the error view (tap to retry) when there is nothing to list. */
    public static void onLoadFailed(CatalogFragment fragment) {
        if (fragment.errorProgressBar != null) {
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
        if (fragment.catalogList.size() == 0) {
            if (fragment.errorView != null) {
                fragment.errorView.setVisibility(View.VISIBLE);
            }
            if (fragment.emptyView != null) {
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must parse as an int, as the other pickers' sub-category ids.
        subCategoryId = Integer.parseInt(getString(R.string.animated_video_sub_cat_id));
        pagerAdapter = new CatalogPagerAdapter(this, getChildFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        templatesRepository = new CatalogRepository(activity, 1);
        Bundle arguments = getArguments();
        if (arguments != null) {
            orientation = arguments.getInt("orientation", orientation);
            selectedFromAnimatedVideoScreen = arguments.getBoolean("selected_from_animated_video_screen");
            sampleWidth = arguments.getFloat("sample_width");
            sampleHeight = arguments.getFloat("sample_height");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.animated_video_fragment_main, container, false);
        anchorView = view.findViewById(R.id.anchorView);
        cancelButton = view.findViewById(R.id.btnCancel);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        progressView = view.findViewById(R.id.txtProgressIndicator);
        errorView = view.findViewById(R.id.errorView);
        emptyView = view.findViewById(R.id.emptyView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        ((TextView) view.findViewById(R.id.labelError)).setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        viewPager.setOffscreenPageLimit(3);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cancelButton.setOnClickListener(this);
        errorView.setOnClickListener(this);
        retryRequest(Boolean.TRUE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            if (AppUtils.isContextAlive(activity)) {
                activity.finish();
            }
        } else if (id == R.id.errorView) {
            if (errorProgressBar != null) {
                errorProgressBar.setVisibility(View.VISIBLE);
            }
            retryRequest(Boolean.TRUE);
        }
    }

    /**
     * Asks the server for the catalogs of the animated video sub-category, with the session token
     * as Bearer (a missing or old token is answered 401 with a new one, which ErrorResponseListener
     * stores before asking again). showProgress shows the progress text while waiting.
     */
    public void retryRequest(Boolean showProgress) {
        String url = Constants.CATALOG_ITEMS_URL;
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setSubCategoryId(subCategoryId);
        catalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        String json = new Gson().toJson(catalogInfo, CatalogInfo.class);
        String token = SessionManager.getInstance().getSessionToken();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization", "Bearer " + (token != null ? token : ""));
        GsonRequest request = new GsonRequest(url, json, CatalogResponse2.class, headers,
                new CatalogResponseHandler(this), new ErrorResponseListener(this, showProgress));
        if (!AppUtils.isContextAlive(activity) || !isAdded()) {
            return;
        }
        if (showProgress.booleanValue() && progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        request.sendCached(activity, url, json, Constants.TIMEOUT_MS.intValue());
    }

    /** Anchored above the tabs; empty messages show nothing. */
    public void showErrorMessage(String message) {
        if (message != null && !message.isEmpty() && viewPager != null && AppUtils.isContextAlive(activity)) {
            AppUtils.showAnchoredSnackbar(activity, viewPager, anchorView, message);
        }
    }

    /** The server refused the request itself (400): the retry spinner of the error view stops. */
    public void onBadRequest() {
        if (errorProgressBar != null) {
            errorProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            tabLayout = null;
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
            cancelButton = null;
        }
        if (errorView != null) {
            errorView.setOnClickListener(null);
            errorView = null;
        }
        emptyView = null;
        errorProgressBar = null;
        progressView = null;
        anchorView = null;
        // A new view asks again and rebuilds every page from the answer.
        catalogList.clear();
    }
}
