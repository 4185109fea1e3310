/*
 * Handles a failed font search request for one page, with the forceRefresh flag captured at
 * construction. An API 401 with a cause becomes a new session token and a retry of the same
 * search. Other failures show a snackbar, hide loading and mark the page through _access$3900. The
 * activity and the fragment's attachment are checked first, so a response that arrives late does
 * nothing.
 */
package unnamed;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FontSearchErrorListener implements Response.ErrorListener {
    public final FontSearchFragment fragment;
    public final boolean forceRefresh;
    public final int page;

    public FontSearchErrorListener(FontSearchFragment fontSearchFragment, int i, boolean z) {
        this.fragment = fontSearchFragment;
        this.page = i;
        this.forceRefresh = z;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        FontSearchFragment fontSearchFragment = this.fragment;
        // Once the activity is gone or the fragment is detached, no UI is touched.
        if (FileUtils3.isActivityAlive(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
            int i = this.page;
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                FontSearchFragment.access$1000();
                apiError.getCode();
                int code = apiError.getCode();
                boolean z = this.forceRefresh;
                // A 400 starts a token refresh for the same page and still falls through, so the
                // snackbar shows and loading ends as well.
                if (code == 400) {
                    fontSearchFragment.refreshToken(1, i, z);
                } else if (code == 401) {
                    // A 401 with a cause stores it as the session token and retries the same page.
                    // Without a cause it falls through, so the error is shown and loading ends.
                    String errCause = apiError.getErrCause();
                    if (errCause != null && !errCause.isEmpty()) {
                        FontManager.getInstance().sessionToken = errCause;
                        fontSearchFragment.searchFonts(i, z);
                        return;
                    }
                }
                // Every API-error path that reaches here ends the same way: the server message in
                // a snackbar, loading hidden, then _access$3900 with the page and true.
                FileUtils3.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, apiError.getMessage());
                fontSearchFragment.hideLoading();
                FontSearchFragment._access$3900(fontSearchFragment, i, true);
                return;
            }
            Activity activity = fontSearchFragment.activity;
            // Errors that are not ApiError get their text from ErrorMessages.fromVolleyError, not
            // from the error's own message.
            String message = ErrorMessages.fromVolleyError(volleyError);
            FontSearchFragment.access$1000();
            FileUtils3.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, message);
            fontSearchFragment.hideLoading();
            FontSearchFragment._access$3900(fontSearchFragment, i, true);
        }
    }
}
