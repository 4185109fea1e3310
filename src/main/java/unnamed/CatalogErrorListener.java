package unnamed;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors of the catalog and template list calls and of their session token calls, for the
 * screen it was made for. A 401 carries a new session token in its cause: it is stored and the
 * call is made again. Otherwise:
 * <ul>
 * <li>catalog sync: the sync stops here and runs again on the next start;</li>
 * <li>home: the tabs are built from the stored catalogs;</li>
 * <li>background image picker: the message is shown and the tabs built from what is there;</li>
 * <li>template list page: the message is shown and the page load ends;</li>
 * <li>sticker list: the message is shown with the error view.</li>
 * </ul>
 */
public final class CatalogErrorListener implements Response.ErrorListener {
    public final Object holder;
    public final Integer page;
    public final Boolean refresh;

    public CatalogErrorListener(CatalogRequester catalogRequester) {
        this.holder = catalogRequester;
        this.page = 1;
        this.refresh = Boolean.FALSE;
    }

    public CatalogErrorListener(HomeFragment fragment) {
        this.holder = fragment;
        this.page = 1;
        this.refresh = Boolean.FALSE;
    }

    public CatalogErrorListener(StickerListFragment fragment) {
        this.holder = fragment;
        this.page = 1;
        this.refresh = Boolean.FALSE;
    }

    public CatalogErrorListener(BackgroundListFragment2 fragment, Boolean showProgressBar) {
        this.holder = fragment;
        this.page = 1;
        this.refresh = showProgressBar;
    }

    public CatalogErrorListener(SampleImageListFragment fragment, Integer page, Boolean refresh) {
        this.holder = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Object holder = this.holder;
        if (holder instanceof CatalogRequester) {
            Log.w(Constants.TAG, "Session token request failed: " + error);
            return;
        }
        String token = newToken(error);
        if (holder instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) holder;
            if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                fragment.populateTabs();
            }
        } else if (holder instanceof BackgroundListFragment2) {
            BackgroundListFragment2 fragment = (BackgroundListFragment2) holder;
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (token != null) {
                fragment.fetchImages(this.refresh);
                return;
            }
            fragment.showError(message(fragment, error));
            BackgroundListFragment2.refreshTabsIfEmpty(fragment);
        } else if (holder instanceof SampleImageListFragment) {
            SampleImageListFragment fragment = (SampleImageListFragment) holder;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (token != null) {
                fragment.loadPage(this.page, this.refresh);
                return;
            }
            SampleImageListFragment.displayImage(fragment, message(fragment, error));
            SampleImageListFragment.onPageLoaded(fragment, this.page, true);
        } else if (holder instanceof StickerListFragment) {
            StickerListFragment fragment = (StickerListFragment) holder;
            if (fragment.progressIndicatorText != null) {
                fragment.progressIndicatorText.setVisibility(View.GONE);
            }
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (token != null) {
                fragment.loadStickers();
                return;
            }
            fragment.showRecyclerMessage(message(fragment, error));
            StickerListFragment.updateErrorVisibility(fragment);
        }
    }

    /** The new session token a 401 carries, stored; null for any other error. */
    private static String newToken(VolleyError error) {
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                return token;
            }
        }
        return null;
    }

    /** The server's message of an API error, else the no-connection message. */
    private static String message(androidx.fragment.app.Fragment fragment, VolleyError error) {
        if (error instanceof ApiError && error.getMessage() != null && !error.getMessage().isEmpty()) {
            return error.getMessage();
        }
        return fragment.getString(com.calnodor.animation.video.maker.R.string.err_no_unable_to_connect);
    }
}
