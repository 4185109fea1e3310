package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the sync's catalog list call (and, through TemplateErrorListener, of its template call).
 * A 401 carries a new session token in its cause: it is stored and the call is sent again
 * (CatalogRequester.dispatchRequest with the call's kind). Any other error ends this sync; the
 * stored catalogs stay.
 */
public class CatalogListErrorListener implements Response.ErrorListener {
    public final CatalogRequester holder;
    /** The dispatchRequest kind that sends the call again, and the call's name in the log. */
    public final int requestKind;
    public final String callName;

    public CatalogListErrorListener(CatalogRequester catalogRequester) {
        this(catalogRequester, 1, "Catalog list");
    }

    protected CatalogListErrorListener(CatalogRequester catalogRequester, int requestKind, String callName) {
        this.holder = catalogRequester;
        this.requestKind = requestKind;
        this.callName = callName;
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
                requester.dispatchRequest(requestKind);
            }
            return;
        }
        Log.w(Constants.TAG, callName + " sync failed: " + error);
    }
}
