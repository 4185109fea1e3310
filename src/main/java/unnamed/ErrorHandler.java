package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.search_template.activity.SearchResultActivity;

/**
 * Error of the template search call. A 401 carries a new session token in its cause: it is stored
 * and the page asked again. Otherwise the server's message (or the no-connection message) is shown
 * and the page load ended ({@link #onComplete()}).
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final SearchResultActivity activity;
    public final Integer page;
    public final Boolean isSwipeRefresh;

    public ErrorHandler(SearchResultActivity activity, Integer page, Boolean isSwipeRefresh) {
        this.activity = activity;
        this.page = page;
        this.isSwipeRefresh = isSwipeRefresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SearchResultActivity activity = this.activity;
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                activity.loadSearchPage(this.page, this.isSwipeRefresh);
                return;
            }
        }
        if (error instanceof ApiError && error.getMessage() != null && !error.getMessage().isEmpty()) {
            activity.showSnackbar(error.getMessage());
        } else {
            activity.showSnackbar(activity.getString(com.calnodor.animation.video.maker.R.string.err_no_unable_to_connect));
        }
        onComplete();
    }

    /** Ends the page load: the spinner and loading rows go, the empty view shows when nothing is listed. */
    public final void onComplete() {
        SearchResultActivity.applyPageResult(this.activity, this.page, true);
    }
}
