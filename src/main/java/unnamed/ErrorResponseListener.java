/*
 * Handles a failed Volley request on behalf of a CatalogFragment. While the fragment's activity is
 * alive and the fragment is added, the error is sorted by type and status code into a token
 * refresh and retry, a bad-request path, or a generic failure message. Afterwards the progress
 * view, if present, is hidden in every case.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calnodor.animation.video.maker.R;

public final class ErrorResponseListener implements Response.ErrorListener {
    public final CatalogFragment fragment;
    public final Boolean retryFlag;

    public ErrorResponseListener(CatalogFragment fragment, Boolean bool) {
        this.fragment = fragment;
        this.retryFlag = bool;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        CatalogFragment fragment = this.fragment;
        if (AppUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                int statusCode = CommonUtils.codeOf(apiError);
                if (statusCode != 400) {
                    // For 401 the error cause is used as the new token and the request is retried
                    // with retryFlag; a null or empty cause does nothing and shows no message.
                    if (statusCode == 401) {
                        String errCause = apiError.getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            SessionManager.getInstance().updateToken(errCause);
                            fragment.retryRequest(this.retryFlag);
                        }
                    } else {
                        apiError.getMessage();
                        fragment.showErrorMessage(volleyError.getMessage());
                        CatalogFragment.onLoadFailed(fragment);
                    }
                } else {
                    // 400 notifies the fragment first, then ends like any other status.
                    fragment.onBadRequest();
                    apiError.getMessage();
                    fragment.showErrorMessage(volleyError.getMessage());
                    CatalogFragment.onLoadFailed(fragment);
                }
            } else {
                // Non-ApiError failures are reported and shown with a fixed connection error
                // string.
                ErrorMessages.report(volleyError);
                fragment.showErrorMessage(fragment.getString(R.string.err_no_unable_to_connect));
                CatalogFragment.onLoadFailed(fragment);
            }
        }
        // Runs even if the fragment is detached.
        View view = fragment.progressView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
