package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the background catalogs' session token request: the tabs are rebuilt (from what is
 * stored) if none are shown yet.
 */
public final class FallbackErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment2 fragment;

    public FallbackErrorListener(BackgroundListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        ErrorMessages.fromVolleyError(volleyError);
        BackgroundListFragment2.refreshTabsIfEmpty(fragment);
    }
}
