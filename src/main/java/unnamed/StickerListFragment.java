/*
 * Shows a grid of the stickers of one catalog, fetches them over the network and decides what a
 * tap on a sticker does. onCreate reads the catalog id, orientation and free flag from the
 * arguments; onCreateView finds the views; onViewCreated sizes the grid for tablet or phone
 * orientation, attaches an adapter sharing this fragment's item list and starts loadStickers,
 * which falls back to fetchStickerCatalog when no session token is stored. Taps on free or
 * purchased stickers go through the StickerPickerFragment found by tag, locked ones open that
 * fragment's purchase dialog, and onResume may unlock the whole catalog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.calnodor.animation.video.maker.R;
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import androidx.core.content.ContextCompat;

public class StickerListFragment extends BaseFragment implements AdDisplayListener {

    /**
     * Host activity, taken in onAttach; most methods check it is still alive before touching
     * views, dialogs or the request queue.
     */
    public Activity activity;

    /**
     * Created in onCreate; onResume runs its unlock check only when this is non-null.
     */
    public CatalogRepository presenter;

    public int catalogId;
    /**
     * The adapter is given this same list instance in onViewCreated, so what is in items is what
     * the grid shows and what the visibility helpers test.
     */
    public final ArrayList items = new ArrayList();
    /**
     * 1 picks the portrait sticker activity in returnSelectedSticker, any other value the
     * landscape one. It stays 1 only when there are no arguments; arguments without the key give
     * 0.
     */
    public int orientation = 1;
    /**
     * Set from the arguments and possibly turned true by onResume, which also writes it back into
     * the arguments.
     */
    public boolean isFree = false;
    /**
     * Filled in onResume from the picker fragment's stickers, or an empty list when there is none,
     * then checked for this catalog's id.
     */
    public ArrayList stickerList;
    public CardStickerAdapter adapter;
    /**
     * Path of the last tapped sticker; returnSelectedSticker does nothing while it is blank.
     */
    public String imagePath = "";
    public LinearLayout loadingLayout;
    public TextView progressIndicatorText;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    /**
     * Tap position as text, e.g. position 4 gives "4", which is the id looked up among the stored
     * purchases.
     */
    public String selectedId = "";

    /**
     * A non-empty list hides the error, empty and progress views; a null or empty list shows the
     * error view and hides the other two.
     */
    public static void updateErrorVisibility(StickerListFragment fragment) {
        ArrayList list = fragment.items;
        if (list != null && list.size() != 0) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.progressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Like updateErrorVisibility but shows the empty view instead; in the empty case the progress
     * bar is left as it was.
     */
    public static void updateEmptyVisibility(StickerListFragment fragment) {
        ArrayList list = fragment.items;
        if (list != null && list.size() != 0) {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.progressBar.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the stored id array is non-null, non-empty and contains the exact string,
     * e.g. stored {"2","4"} gives true for "4" and false for "5".
     */
    public static boolean isStickerPurchased(String stickerId) {
        String[] arrStickerIds = SessionManager.getInstance().getStoredStickerIds();
        if (arrStickerIds == null || arrStickerIds.length <= 0) {
            return false;
        }
        ArrayList localStickerIds = new ArrayList();
        Collections.addAll(localStickerIds, arrStickerIds);
        if (localStickerIds.size() > 0) {
            return localStickerIds.contains(stickerId);
        }
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host comes from the inherited baseActivity field, not from the context argument.
        this.activity = baseActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new CatalogRepository(this.activity, 1);
        new TimeUtils(this.activity);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as 0 or false, so a bundle lacking orientation gives 0 and
            // therefore the landscape result activity.
            this.catalogId = arguments.getInt("catalog_id");
            this.orientation = arguments.getInt("orientation");
            this.isFree = arguments.getBoolean("is_free");
            arguments.getInt("logo_sticker_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sticker_list_new, container, false);

        this.recyclerView = (RecyclerView) view.findViewById(R.id.listAllBg);
        this.progressIndicatorText = view.findViewById(R.id.txtProgressIndicator);

        this.errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        this.emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);

        this.progressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);

        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        // The error label is the err_error_list format string with the app name substituted.
        labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter and nulling the field lets the helpers that check recyclerView see
        // that the grid is gone; the field is cleared only when an adapter exists.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Repeats the onDestroyView cleanup; once onDestroyView has run the field is already null
        // and this does nothing.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
    }

    @Override
    public final void onItemChecked(int position, Boolean isChecked) {}

    @Override
    public final void onItemClick(int position, Object item) {}

    @Override
    public final void onItemClick(int position, String path) {
        // The tap position doubles as the purchase id, and the path is kept for returning the
        // result.
        selectedId = String.valueOf(position);
        imagePath = path;
        // Free catalog or purchased sticker: premium users get the picker's returnSelectedSticker
        // at once, others an interstitial ad with the picker as its listener. Nothing happens if
        // the picker is not found by its class-name tag.
        if (isFree || isStickerPurchased(selectedId)) {
            if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                Fragment targetFragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPickerFragment.class.getName());
                if (targetFragment != null && targetFragment instanceof StickerPickerFragment) {
                    StickerPickerFragment sp = (StickerPickerFragment) targetFragment;
                    if (SessionManager.getInstance().isPremium()) {
                        sp.returnSelectedSticker();
                    } else if (AppUtils.isContextAlive(sp.activity)) {
                        AdMobManager.getInstance().showInterstitialAd(sp.activity, sp, AdEvent.INSIDE_EDITOR, false);
                    }
                }
            }
        } else {
            // Locked sticker: the purchase dialog is built on and stored in the picker fragment,
            // not here.
            StickerPickerFragment sp = (StickerPickerFragment) getActivity().getSupportFragmentManager().findFragmentByTag(StickerPickerFragment.class.getName());
            if (sp != null) {
                try {
                    Dialog dialog = sp.purchaseDialog;
                    // A new dialog is built only when none is showing, so repeated taps do not
                    // stack dialogs.
                    if (dialog == null || !dialog.isShowing()) {
                        if (AppUtils.isContextAlive(sp.activity) && sp.isAdded()) {
                            View layout = LayoutInflater.from(sp.activity).inflate(R.layout.dialog_sticker_purchase, null);

                            RelativeLayout btnWatchVideo = (RelativeLayout) layout.findViewById(R.id.btnWatchVideo);
                            LinearLayout btnPurchase = (LinearLayout) layout.findViewById(R.id.btnPurchase);
                            ImageView btnClose = (ImageView) layout.findViewById(R.id.btnClose);
                            TextView txtTitle = (TextView) layout.findViewById(R.id.txtTitle);
                            ProgressBar bannerProgressBar = (ProgressBar) layout.findViewById(R.id.bannerProgressBar);
                            sp.retryProgressBar = (ProgressBar) layout.findViewById(R.id.progressRewardRetry);

                            ImageView imgWallpaper = (ImageView) layout.findViewById(R.id.imgWallpaper);
                            TextView txtTerms = (TextView) layout.findViewById(R.id.txtTerms);

                            TextView textViewTitle = (TextView) layout.findViewById(R.id.textViewTitle);
                            textViewTitle.setText(sp.getString(R.string.unlimited_stickers));

                            String string;

                            // The graphic terms text is the default; content types 1 to 3 replace
                            // the title and terms text, and only type 1 writes terms into the
                            // view.
                            string = sp.getString(R.string.terms_n_cond_graphic);
                            if (sp.contentType == 1) {
                                txtTitle.setText(sp.getString(R.string.terms_n_title_sticker));
                                string = sp.getString(R.string.terms_n_cond_sticker);
                                SpannableString ss = new SpannableString(string);
                                if (ss.length() > 0) {
                                    try {
                                        // The red span runs from the "*Note:" marker to a fixed
                                        // end of 6, its length, so it needs the marker to open the
                                        // text; a missing marker gives -1, a later one starts past
                                        // the end, and setSpan then throws into the catch, which
                                        // shows plain text. The accent span covers the 9
                                        // characters of "1 sticker".
                                        ss.setSpan(new ForegroundColorSpan(Color.RED), string.indexOf("*Note:"), 6, 0);
                                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(sp.activity, R.color.colorAccent)), string.indexOf("1 sticker"), string.indexOf("1 sticker") + 9, 0);
                                        txtTerms.setText(ss);
                                    } catch (Exception e) {
                                        txtTerms.setText(string);
                                        e.printStackTrace();
                                    }
                                } else {
                                    txtTerms.setText(string);
                                }
                            } else if (sp.contentType == 2) {
                                txtTitle.setText(sp.getString(R.string.terms_n_title_shape));
                                string = sp.getString(R.string.terms_n_cond_shape);
                            } else if (sp.contentType == 3) {
                                txtTitle.setText(sp.getString(R.string.terms_n_title_textart));
                                string = sp.getString(R.string.terms_n_cond_textart);
                            }

                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(sp.activity);
                            builder.setView(layout);
                            // Stored on the picker so the showing check above sees this dialog on
                            // the next tap.
                            Dialog dialog2 = sp.purchaseDialog = builder.create();
                            dialog2.show();
                            if (sp.purchaseDialog.getWindow() != null) {
                                // The window is styled after show; a ColorDrawable of 0 is fully
                                // transparent. Outside taps are then disabled.
                                sp.purchaseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            }
                            sp.purchaseDialog.setCanceledOnTouchOutside(false);
                            btnClose.setOnClickListener(new PurchaseDialogClickListener(sp, 0));
                            btnPurchase.setOnClickListener(new PurchaseDialogClickListener(sp, 1));
                            btnWatchVideo.setOnClickListener(new DialogSettingsListener(1, sp, btnClose));
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts true so free catalogs and premium users skip the check and go straight to the
        // unlock step below.
        boolean isPremium = true;
        if (!isFree && !SessionManager.getInstance().isPremium()) {
            if (presenter != null) {
                if (AppUtils.isContextAlive(getActivity()) && isAdded()) {
                    Fragment spFragment = getActivity().getSupportFragmentManager().findFragmentByTag(StickerPickerFragment.class.getName());
                    if (spFragment != null && spFragment instanceof StickerPickerFragment) {
                        ArrayList stickers = ((StickerPickerFragment) spFragment).stickers;
                        // A missing or empty picker list becomes an empty list, which fails the
                        // check below and keeps the catalog locked.
                        if (stickers == null || stickers.size() <= 0) {
                            stickers = new ArrayList();
                        }
                        stickerList = stickers;
                    } else {
                        stickerList = new ArrayList();
                    }
                } else {
                    stickerList = new ArrayList();
                }
                ArrayList arrayList = stickerList;
                // contains boxes catalogId to an Integer, so the list must hold Integer ids:
                // catalog 12 with stickers [5, 12] unlocks, with [5] stays locked.
                if (arrayList == null || arrayList.size() <= 0 || !stickerList.contains(catalogId)) {
                    isPremium = false;
                }
            } else {
                isPremium = false;
            }
        }
        if (isPremium) {
            // Unlocking writes the flag back into the arguments so a recreated fragment starts
            // free, then marks the adapter unlocked and redraws every cell.
            isFree = isPremium;
            Bundle args = getArguments();
            if (args != null) {
                args.putBoolean("is_free", isFree);
            }
            CardStickerAdapter imageAdapter = adapter;
            if (imageAdapter != null) {
                imageAdapter.proUnlocked = isFree;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.errorView.setOnClickListener(new DispatchingClickListener(this, 9));
        // Grid setup needs the recycler from onCreateView and a live host; otherwise only
        // loadStickers runs.
        if (this.recyclerView != null && AppUtils.isContextAlive(this.activity) && isAdded()) {
            GridLayoutManager layoutManager = null;
            // Five columns on tablets and in landscape, three in phone portrait, since orientation
            // 1 is portrait in Configuration.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(this.activity, 5);
                    layoutManager = gridLayoutManager;
                }
            } else if (getResources().getConfiguration().orientation == 1) {
                if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                    GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this.activity, 3);
                    layoutManager = gridLayoutManager2;
                }
            } else if (AppUtils.isContextAlive(this.activity) && isAdded()) {
                GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this.activity, 5);
                layoutManager = gridLayoutManager3;
            }
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            ImageLoader imageLoader = new ImageLoader(this.activity);
            ArrayList arrayList = this.items;
            CardStickerAdapter imageAdapter = new CardStickerAdapter();
            imageAdapter.cardWidth = 0.0f;
            imageAdapter.cardHeight = 0.0f;
            // The adapter's placeholder list is replaced by this fragment's items, so both share
            // one list instance.
            ArrayList arrayList2 = new ArrayList<>();
            imageAdapter.items = arrayList2;
            imageAdapter.imageLoader = imageLoader;
            arrayList2.clear();
            imageAdapter.items = arrayList;
            imageAdapter.logger = new TypedHolder(this.activity);
            if (AppUtils.isContextAlive(this.activity)) {
                // Cell size comes from screen width and density with a column count matching the
                // span count above; width copies height for square cells, and both stay 0 when the
                // width is not positive.
                float screenWidth = CoroutineLauncher.getScreenWidth(this.activity);
                float screenDensity = CoroutineLauncher.getDensity(this.activity);
                if (getResources().getBoolean(R.bool.isTablet)) {
                    if (screenWidth > 0.0f) {
                        imageAdapter.cardHeight = StringUtils.computeItemSize(48.0f, screenDensity, screenWidth, 5.0f);
                    }
                } else if (this.activity.getResources().getConfiguration().orientation == 1) {
                    if (screenWidth > 0.0f) {
                        imageAdapter.cardHeight = StringUtils.computeItemSize(32.0f, screenDensity, screenWidth, 3.0f);
                    }
                } else if (screenWidth > 0.0f) {
                    imageAdapter.cardHeight = StringUtils.computeItemSize(48.0f, screenDensity, screenWidth, 5.0f);
                }
                imageAdapter.cardWidth = imageAdapter.cardHeight;
            }
            arrayList.size();
            adapter = imageAdapter;
            // The adapter reports back to this fragment.
            imageAdapter.callback = this;
            recyclerView.setAdapter(imageAdapter);
        }
        // Loading starts even when the grid was not set up.
        loadStickers();
    }

    /**
     * Path taken when no session token exists: posts an empty JSON body with no headers, skips the
     * cache and hands the outcome to the catalog listener pair. DefaultRetryPolicy takes the
     * initial timeout in milliseconds, the retry count and the backoff multiplier, so this means
     * RETRY_COUNT milliseconds, one retry and no growth. The request is queued only while the host
     * is alive.
     */
    public final void fetchStickerCatalog() {
        String requestUrl = Constants.CATALOG_URL;
        Request request = new GsonRequest(requestUrl, "{}", CatalogResponse.class, null, new CatalogResponseListener(this), new CatalogErrorListener(this));
        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
            request.setShouldCache(false);
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.RETRY_COUNT.intValue(), 1, 1.0F));
            VolleyQueue.getInstance(this.activity.getApplicationContext()).addToRequestQueue(request);
        }
    }

    public final void loadStickers() {
        String requestUrl = Constants.STICKERS_URL;
        String sessionToken = SessionManager.getInstance().getSessionToken();
        if (sessionToken == null || sessionToken.length() == 0) {
            fetchStickerCatalog();
            return;
        }
        CatalogInfo catalogInfo = new CatalogInfo();
        catalogInfo.setCatalogId(this.catalogId);
        // Cache flag sent in the payload: 1 when caching is enabled or SessionManager returns
        // null, else 0.
        catalogInfo.setIsCacheEnable(SessionManager.getInstance() != null ? SessionManager.getInstance()
                .isCacheEnabled() ? 1 : 0 : 1);

        String jsonPayload = new Gson().toJson(catalogInfo, CatalogInfo.class);
        // The progress text is shown before the alive check, so it appears even if the request is
        // never queued.
        this.progressIndicatorText.setVisibility(View.VISIBLE);
        HashMap map = new HashMap<>();
        // Authenticated with the stored token as a Bearer header; the response goes to the image
        // listener pair.
        map.put("Authorization", "Bearer " + sessionToken);

        GsonRequest request = new GsonRequest(requestUrl, jsonPayload, ImageResponse.class, map, new ImageListResponseListener(this), new ImageErrorListener(this));
        if (AppUtils.isContextAlive(this.activity) && isAdded()) {
            request.addParam("api_name", requestUrl);
            request.addParam("request_json", jsonPayload);
            request.setShouldCache(true);
            // With caching on, the request's cache is enabled; with it off, the stored entry for
            // this key is soft-expired by invalidate(key, false), so Volley may still deliver it
            // while fetching a fresh copy.
            if (SessionManager.getInstance().isCacheEnabled()) {
                request.enableCache();
            } else {
                VolleyQueue.getInstance(this.activity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            }
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.RETRY_COUNT.intValue(), 1, 1.0F));
            VolleyQueue.getInstance(this.activity).addToRequestQueue(request);
        }
    }

    /**
     * Returns the tapped path and orientation to the caller with RESULT_OK (-1) and finishes the
     * host; the intent targets the portrait or landscape sticker activity by orientation. Nothing
     * happens with a dead host or blank path.
     */
    public final void returnSelectedSticker() {
        if (AppUtils.isContextAlive(this.activity) && this.imagePath != null && !this.imagePath.trim().isEmpty()) {
            if (this.orientation == 1) {
                Intent intent = new Intent(this.activity, StickerActivityPortrait.class);
                intent.putExtra("img_path", this.imagePath);
                intent.putExtra("orientation", this.orientation);
                this.activity.setResult(-1, intent);
                this.activity.finish();
            } else {
                Intent intent2 = new Intent(this.activity, StickerActivityLandscape.class);
                intent2.putExtra("img_path", this.imagePath);
                intent2.putExtra("orientation", this.orientation);
                this.activity.setResult(-1, intent2);
                this.activity.finish();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows a snackbar only while the fragment is attached, visible to the user and still holds
     * its grid; onDestroyView clearing recyclerView turns it off.
     */
    public final void showRecyclerMessage(String message) {
        if (AppUtils.isContextAlive(this.activity) && isAdded() && getUserVisibleHint() && this.recyclerView != null) {
            AppUtils.showAnchoredSnackbar(this.activity, this.recyclerView, this.loadingLayout, message);
        }
    }
}
