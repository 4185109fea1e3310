package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the catalog list call of the background video picker. A 401 carries a new session
 * token in its cause: it is stored and the list asked again. Otherwise the message is shown and
 * the tabs are built from what is there.
 */
public final class CatalogItemsErrorListener implements Response.ErrorListener {
    public final BackgroundVideoFragment fragment;
    public final Boolean showProgress;

    public CatalogItemsErrorListener(BackgroundVideoFragment fragment, Boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BackgroundVideoFragment fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                fragment.fetchCatalogItems(this.showProgress);
                return;
            }
        }
        String message = error instanceof ApiError && error.getMessage() != null && !error.getMessage().isEmpty()
                ? error.getMessage()
                : fragment.getString(com.calnodor.animation.video.maker.R.string.err_no_unable_to_connect);
        AppUtils.showAnchoredSnackbar(fragment.activity, fragment.viewPager, fragment.anchorView, message);
        BackgroundVideoFragment.populateTabsIfEmpty(fragment);
    }
}
