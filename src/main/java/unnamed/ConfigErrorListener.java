package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the background list's session token request: the list shows its error view (tap to
 * retry) when it has nothing to show.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final BackgroundListFragment fragment;

    public ConfigErrorListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        ErrorMessages.fromVolleyError(volleyError);
        BackgroundListFragment.updateListVisibility(fragment);
    }
}
