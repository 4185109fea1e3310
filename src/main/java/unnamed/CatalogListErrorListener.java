package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the sync's catalog list call. A 401 carries a new session token in its cause: it is
 * stored and the call is sent again. Any other error ends this sync; the stored catalogs stay.
 */
public final class CatalogListErrorListener implements Response.ErrorListener {
    public final CatalogRequester holder;

    public CatalogListErrorListener(CatalogRequester catalogRequester) {
        this.holder = catalogRequester;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CatalogRequester requester = this.holder;
        if (requester.context == null) {
            return;
        }
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                requester.dispatchRequest(1);
            }
            return;
        }
        Log.w(Constants.TAG, "Catalog list sync failed: " + error);
    }
}
