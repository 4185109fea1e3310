package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the images-by-catalog request of BaseFragment2. 400 (session expired) asks for a new
 * session first; 401 with a cause stores the cause as the new session token and asks again; any
 * other failure shows the error view when nothing is listed.
 */
public final class CatalogImagesErrorListener implements Response.ErrorListener {
    public final BaseFragment2 fragment;

    public CatalogImagesErrorListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BaseFragment2 fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        int code = error instanceof ApiError ? CommonUtils.codeOf((ApiError) error) : 0;
        String cause = error instanceof ApiError ? ((ApiError) error).getErrCause() : null;
        if (code == 400) {
            fragment.requestCatalogs();
        } else if (code == 401 && cause != null && !cause.isEmpty()) {
            SessionManager.getInstance().setSessionToken(cause);
            fragment.loadImages();
        } else {
            BaseFragment2.updateErrorView(fragment);
        }
    }
}
