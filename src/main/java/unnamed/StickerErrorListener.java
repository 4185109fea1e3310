package unnamed;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Error of the home screen's catalog call. A 401 carries a new session token in its cause: it is
 * stored and the call is made again. Any other error builds the home tabs from the catalogs
 * already stored.
 */
public final class StickerErrorListener implements Response.ErrorListener {
    public final HomeFragment fragment;

    public StickerErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        HomeFragment fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                HomeFragment.loadStickerCatalog(fragment);
                return;
            }
        }
        fragment.populateTabs();
    }
}
