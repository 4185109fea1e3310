/*
 * Fragment that shows one catalog's images in a grid. onCreate reads the catalog id, the
 * orientation, the is_free flag and the image ratios from its arguments. onViewCreated builds the
 * grid and an adapter that shares the items list, then calls loadImages; with no session token,
 * requestCatalogs runs instead. A click either shows the unlock dialog on the parent
 * BackgroundListFragment2 or hands the image path to that fragment for cropping or an interstitial
 * ad. onResume recomputes the free state, and the view and detach callbacks null out views and
 * references.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import androidx.core.content.ContextCompat;

public class BaseFragment2 extends BaseFragment implements AdDisplayListener {
    /**
     * Created in onCreate and nulled by clearReferences; onResume treats null as "not unlocked".
     */
    public CatalogRepository dataSource;
    public TimeUtils timeUtils;
    public RecyclerView recyclerView;
    public CardStickerAdapter adapter;
    public int catalogId;
    public String selectedId = "";
    public BackgroundEditListener presenter;
    public Activity activity;
    /**
     * The same list object becomes adapter.items in onViewCreated, so whatever is loaded here is
     * what the grid shows.
     */
    public final ArrayList items = new ArrayList<>();
    public int orientation = 1;
    public boolean isFree = false;
    /**
     * Holds the clicked adapter position as a string; isIdInList compares this string against the
     * free image ids.
     */
    public String selectedPosition = "";
    public TextView progressIndicator;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    /**
     * Copied from the parent fragment's cachedItems in onResume, or set to a new empty list;
     * membership of catalogId decides unlocking.
     */
    public ArrayList freeCatalogs;
    public float imageRatioHeight = 0.0f;
    public float imageRatioWidth = 0.0f;

    public BaseFragment2() {
    }

    /**
     * Shows errorView only when items is empty and hides all three views otherwise. It does
     * nothing once onDestroyView has nulled any of them.
     */
    public static void updateErrorView(BaseFragment2 fragment) {
        if (fragment.errorView == null || fragment.errorProgressBar == null || fragment.emptyView == null) {
            return;
        }
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Shows emptyView and hides errorView when items is empty, leaving errorProgressBar as it is.
     * Otherwise all three views are hidden. Returns early once onDestroyView has nulled any of
     * them.
     */
    public static void updateEmptyView(BaseFragment2 fragment) {
        if (fragment.emptyView == null || fragment.errorView == null || fragment.errorProgressBar == null) {
            return;
        }
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity from BaseFragment. onAttach always precedes onCreate, so dataSource
        // and timeUtils get a non-null activity there.
        this.activity = this.baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dataSource = new CatalogRepository(this.activity, 1);
        this.timeUtils = new TimeUtils(this.activity);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key. A bundle without "orientation" therefore
            // replaces the default 1 with 0.
            this.catalogId = bundle.getInt("catalog_id");
            this.orientation = bundle.getInt("orientation");
            this.isFree = bundle.getBoolean("is_free");
            // The ratios pass their current value as the default, so a missing key keeps 0.0f.
            this.imageRatioHeight = bundle.getFloat("image_ratio_height", this.imageRatioHeight);
            this.imageRatioWidth = bundle.getFloat("image_ratio_width", this.imageRatioWidth);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.background_list_new, viewGroup, false);
        this.recyclerView = view.findViewById(R.id.listAllBg);
        this.progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        this.errorView = view.findViewById(R.id.errorView);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.errorProgressBar = view.findViewById(R.id.errorProgressBar);
        final TextView labelError = view.findViewById(R.id.labelError);
        // Fills the error message template with the app name.
        labelError.setText(String.format(getString(R.string.err_error_list),
                getString(R.string.app_name)));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs alongside the identical call in onDetach. Each step checks for null first, so a
        // second run changes nothing.
        this.clearReferences();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.recyclerView != null) {
            // Detaching the adapter and clearing its callback stop the adapter from holding this
            // fragment after the view is gone.
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter.callback = null;
            this.adapter = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        if (this.errorView != null) {
            // Removes the click handler set in onViewCreated before dropping the view. The static
            // update methods then return early.
            this.errorView.setOnClickListener(null);
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        if (this.progressIndicator != null) {
            this.progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        this.clearReferences();
    }

    /**
     * Checkbox events are ignored by this fragment.
     */
    @Override
    public final void onItemChecked(final int position, final Boolean isChecked) {
    }

    @Override
    public final void onItemClick(final int position, final Object item) {
    }

    @Override
    public final void onItemClick(final int position, final String selectedItemId) {
        this.selectedId = selectedItemId;
        this.selectedPosition = String.valueOf(position);
        // An item counts as unlocked when the whole catalog is free or its position string is
        // among the session's free image ids. For example, position 2 with free ids {"2","5"}
        // counts as unlocked.
        final boolean unlocked = this.isFree || isIdInList(this.selectedPosition);
        if (!unlocked) {
            final BackgroundListFragment2 backgroundListFragment2 = (BackgroundListFragment2) this.getParentFragment();
            if (backgroundListFragment2 != null) {
                try {
                    // Builds a new dialog only when the parent has none showing, so repeated taps
                    // do not stack dialogs.
                    if (backgroundListFragment2.progressDialog == null || !backgroundListFragment2.progressDialog.isShowing()) {
                        if (AppUtils.isContextAlive(backgroundListFragment2.activity) && backgroundListFragment2.isAdded()) {
                            final View inflate = LayoutInflater.from(backgroundListFragment2.activity).inflate(R.layout.dialog_sticker_purchase, null);
                            final RelativeLayout btnWatchVideo = inflate.findViewById(R.id.btnWatchVideo);
                            final LinearLayout btnPurchase = inflate.findViewById(R.id.btnPurchase);
                            final ImageView btnClose = inflate.findViewById(R.id.btnClose);
                            final TextView txtTitle = inflate.findViewById(R.id.txtTitle);
                            // The parent keeps a handle to the dialog's progress view for later
                            // use by its own handlers.
                            backgroundListFragment2.loadingView = inflate.findViewById(R.id.progressRewardRetry);
                            final TextView imageTitle = inflate.findViewById(R.id.textViewTitle);
                            imageTitle.setText(backgroundListFragment2.getString(R.string.unlimited_images));
                            final TextView txtTerms = inflate.findViewById(R.id.txtTerms);
                            txtTitle.setText(backgroundListFragment2.getString(R.string.terms_n_title_background));
                            final String string = backgroundListFragment2.getString(R.string.terms_n_cond_image);

                            final SpannableString text = new SpannableString(string);
                            // indexOf returns -1 when a marker text is missing, and setSpan then
                            // throws. The catch falls back to plain, uncolored text.
                            if (text.length() > 0) {
                                try {
                                    text.setSpan(new ForegroundColorSpan(Color.RED), string.indexOf("*Note:"), 6, 0);
                                    text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(backgroundListFragment2.activity, R.color.colorAccent)), string.indexOf("1 image"), string.indexOf("1 image") + 7, 0);
                                    txtTerms.setText(text);
                                } catch (Exception ex) {
                                    txtTerms.setText(string);
                                    ex.printStackTrace();
                                }
                            } else {
                                txtTerms.setText(string);
                            }

                            final androidx.appcompat.app.AlertDialog.Builder progressDialog = new androidx.appcompat.app.AlertDialog.Builder(backgroundListFragment2.activity);
                            progressDialog.setView(inflate);
                            backgroundListFragment2.progressDialog = progressDialog.create();
                            backgroundListFragment2.progressDialog.show();
                            if (backgroundListFragment2.progressDialog.getWindow() != null) {
                                // Uses a transparent window background so only the inflated
                                // layout's own drawing is visible.
                                backgroundListFragment2.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            backgroundListFragment2.progressDialog.setCanceledOnTouchOutside(false);
                            // Close and purchase share one listener class, told apart by the
                            // second argument. The watch-video handler also receives the close
                            // button.
                            btnClose.setOnClickListener(new PurchaseDialogClickListener(backgroundListFragment2, 0));
                            btnPurchase.setOnClickListener(new PurchaseDialogClickListener(backgroundListFragment2, 1));
                            btnWatchVideo.setOnClickListener(new OnClickDispatcher(3, backgroundListFragment2, btnClose));
                        }
                    }
                } catch (Throwable ex2) {
                    ex2.printStackTrace();
                }
            }
        } else {
            // Unlocked path. The parent is looked up by its class-name tag in the activity's
            // fragment manager rather than through getParentFragment, and it receives the selected
            // id as imagePath.
            final String mImgPath = this.selectedId;
            if (AppUtils.isContextAlive(this.getActivity()) && this.isAdded()) {
                final Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundListFragment2.class.getName());
                if (fragment != null && fragment instanceof BackgroundListFragment2) {
                    final BackgroundListFragment2 parentFragment = (BackgroundListFragment2) fragment;
                    parentFragment.imagePath = mImgPath;
                    // Purchased users go straight to cropping. Everyone else gets an interstitial
                    // ad, with the parent passed as its listener.
                    if (SessionManager.getInstance().isPurchased()) {
                        parentFragment.startCrop(mImgPath);
                    } else if (AppUtils.isContextAlive(parentFragment.activity)) {
                        AdMobManager.getInstance().showInterstitialAd(parentFragment.activity, parentFragment, AdEvent.INSIDE_EDITOR, false);
                    }
                }
            }
        }
    }

    /**
     * Copies the session's free ids into a list and tests the value with equals. Returns false
     * when the ids are null or empty, or when there is no match.
     */
    public static boolean isIdInList(final String value) {
        final String[] ids = SessionManager.getInstance().getFreeImageIds();
        if (ids == null || ids.length <= 0) {
            return false;
        } else {
            final ArrayList<String> list = new ArrayList<>();
            Collections.addAll(list, ids);
            if (list.size() > 0) {
                return list.contains(value);
            }
        }
        return false;
    }

    /**
     * A catalog stays unlocked if it is already free or the user has purchased. Otherwise it needs
     * a non-null dataSource and catalogId present in the parent's cachedItems. For example, isFree
     * false, no purchase, and cachedItems holding the catalog id gives unlocked true.
     */
    @Override
    public final void onResume() {
        super.onResume();
        final int mCatalogId = this.catalogId;
        final boolean free = this.isFree;
        boolean unlocked = true;
        if (!free && !SessionManager.getInstance().isPurchased()) {
            if (this.dataSource != null) {
                if (AppUtils.isContextAlive(this.getActivity()) && this.isAdded()) {
                    final Fragment fragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundListFragment2.class.getName());
                    if (fragment != null && fragment instanceof BackgroundListFragment2) {
                        final ArrayList cachedItems = ((BackgroundListFragment2) fragment).cachedItems;
                        if (cachedItems != null && cachedItems.size() > 0) {
                            this.freeCatalogs = cachedItems;
                        } else {
                            this.freeCatalogs = new ArrayList<>();
                        }
                    } else {
                        this.freeCatalogs = new ArrayList<>();
                    }
                } else {
                    this.freeCatalogs = new ArrayList<>();
                }
                final ArrayList freeCatalogs2 = this.freeCatalogs;
                if (freeCatalogs2 == null || freeCatalogs2.size() <= 0 || !this.freeCatalogs.contains(mCatalogId)) {
                    unlocked = false;
                }
            } else {
                unlocked = false;
            }
        }
        // Acts only on a change. It writes the new value back into the arguments, which onCreate
        // reads as is_free, and redraws the adapter with the new unlock state.
        if (unlocked != this.isFree) {
            this.isFree = unlocked;
            final Bundle arguments = this.getArguments();
            if (arguments != null) {
                arguments.putBoolean("is_free", this.isFree);
            }
            if (this.adapter != null) {
                this.adapter.proUnlocked = this.isFree;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // onCreateView has already assigned errorView, so the retry handler can be attached before
        // the grid is built.
        this.errorView.setOnClickListener(new ViewClickHandler(this, 3));
        if (this.recyclerView != null && AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            boolean tablet = this.getResources().getBoolean(R.bool.isTablet);
            GridLayoutManager layoutManager = null;
            // Tablets use 5 columns. Phones use 3 in portrait (configuration orientation 1) and 5
            // in landscape. No manager is set if the context has died.
            if (tablet) {
                if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                    layoutManager = new GridLayoutManager(this.activity, 5);
                }
            } else if (this.getResources().getConfiguration().orientation == 1) {
                if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                    layoutManager = new GridLayoutManager(this.activity, 3);
                }
            } else if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
                layoutManager = new GridLayoutManager(this.activity, 5);
            }

            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }

            final Activity mActivity = this.activity;

            final ImageLoader2 imageLoader = new ImageLoader2(mActivity.getApplicationContext());

            final ArrayList items = this.items;

            final CardStickerAdapter adapter = new CardStickerAdapter();
            adapter.cardHeight = 0.0f;
            adapter.cardWidth = 0.0f;
            // adapter.items is first a fresh list, then replaced by the fragment's items, so both
            // names refer to one list.
            final ArrayList list = adapter.items = new ArrayList<>();
            adapter.imageLoader = imageLoader;
            list.clear();
            adapter.items = items;
            adapter.contextHelper = new StorageHelper(mActivity);
            if (AppUtils.isContextAlive(mActivity)) {
                final float x = ScreenUtils.getScreenWidth(mActivity);
                final float w = ScreenUtils.getScreenDensity(mActivity);
                // Passes 48 with 5 columns on tablets and in landscape, and 32 with 3 columns in
                // portrait. The width stays 0 when the screen width is not positive.
                if (tablet) {
                    if (x > 0.0f) {
                        adapter.cardWidth = StringUtils.computeItemSize(48.0f, w, x, 5.0f);
                    }
                } else if (mActivity.getResources().getConfiguration().orientation == 1) {
                    if (x > 0.0f) {
                        adapter.cardWidth = StringUtils.computeItemSize(32.0f, w, x, 3.0f);
                    }
                } else if (x > 0.0f) {
                    adapter.cardWidth = StringUtils.computeItemSize(48.0f, w, x, 5.0f);
                }
                // Height copies width, so cards are square.
                adapter.cardHeight = adapter.cardWidth;
            }
            items.size();
            this.adapter = adapter;
            adapter.proUnlocked = this.isFree;
            adapter.callback = this;
            this.recyclerView.setAdapter(adapter);
        }
        // Runs even when the grid could not be set up, so a request can still start.
        this.loadImages();
    }

    public final void clearReferences() {
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.timeUtils != null) {
            this.timeUtils = null;
        }
        if (this.dataSource != null) {
            this.dataSource = null;
        }
        if (this.presenter != null) {
            this.presenter = null;
        }
        // items is final and always non-null, so it is emptied rather than replaced, and the
        // adapter's shared reference stays valid.
        final ArrayList items = this.items;
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Posts an empty JSON body to SESSION_TOKEN_API with no headers, no caching and the app
     * timeout with one retry. The request is built every time but queued only while the fragment
     * is attached.
     */
    public final void requestCatalogs() {
        final SessionTokenListener sessionTokenListener = new SessionTokenListener(this);
        final SessionTokenErrorListener errorListener = new SessionTokenErrorListener(this);
        GsonRequest gsonRequest = new GsonRequest(Constants.SESSION_TOKEN_API, "{}", CatalogResponse.class, null, sessionTokenListener, errorListener);
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            gsonRequest.setShouldCache(false);
            gsonRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT.intValue(), 1, 1.0f));
            VolleyQueue.getInstance(this.activity.getApplicationContext()).addToRequestQueue(gsonRequest);
        }
    }

    public final void loadImages() {
        final String mApiEndpoint = Constants.IMAGES_BY_CATALOG_API;
        String token = SessionManager.getInstance().getSessionToken();
        // Without a token, no image request is made this time. Only the token request is sent.
        if (token == null || token.length() == 0) {
            this.requestCatalogs();
            return;
        }
        final CatalogInfo mCatalogInfo = new CatalogInfo();
        mCatalogInfo.setCatalogId(this.catalogId);
        if (SessionManager.getInstance() != null) {
            // The cache flag is sent as 1 or 0 inside the request JSON.
            mCatalogInfo.setIsCacheEnable(SessionManager.getInstance().isCacheEnabled() ? 1 : 0);
        } else {
            mCatalogInfo.setIsCacheEnable(1);
        }
        final String json = new Gson().toJson(mCatalogInfo, CatalogInfo.class);
        final TextView progressIndicator = this.progressIndicator;
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.VISIBLE);
        }
        final HashMap<String, String> requestHeaders = new HashMap<>();
        // The token is sent as a Bearer value in the Authorization header.
        token = "Bearer " + token;
        requestHeaders.put("Authorization", token);
        final CatalogImagesListener successCallback = new CatalogImagesListener(this);
        final CatalogImagesErrorListener errorCallback = new CatalogImagesErrorListener(this);
        final GsonRequest imageRequest = new GsonRequest(mApiEndpoint, json, ImageResponse.class, requestHeaders, successCallback, errorCallback);
        if (AppUtils.isContextAlive(this.activity) && this.isAdded()) {
            imageRequest.addParam("api_name", mApiEndpoint);
            imageRequest.addParam("request_json", json);
            imageRequest.setShouldCache(true);
            // With caching disabled, the cached entry for this request's key is soft-expired
            // (fullExpire false) in Volley's cache before the request is queued.
            if (SessionManager.getInstance().isCacheEnabled()) {
                imageRequest.enableCache();
            } else {
                final VolleyQueue volleyQueue = VolleyQueue.getInstance(this.activity.getApplicationContext());
                final RequestQueue requestQueue = volleyQueue.getRequestQueue();
                final Cache cache = requestQueue.getCache();
                cache.invalidate(imageRequest.getCacheKey(), false);
            }
            imageRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.TIMEOUT.intValue(), 1, 1.0f));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(imageRequest);
        }
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public final void setUserVisibleHint(final boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
    }
}
