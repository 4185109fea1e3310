package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the search tag list call. A 401 carries a new session token in its cause: it is stored
 * and the page is asked again. Any other error ends the load and shows the server's message, or
 * the no-internet message when the server gave none.
 */
public final class TagListErrorListener implements Response.ErrorListener {
    public final SearchFragment2 fragment;
    public final Integer page;
    public final Boolean refresh;

    public TagListErrorListener(SearchFragment2 fragment, Integer page, Boolean refresh) {
        this.fragment = fragment;
        this.page = page;
        this.refresh = refresh;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        SearchFragment2 fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (error instanceof ApiError && ((ApiError) error).getCode() == 401) {
            String token = ((ApiError) error).getErrCause();
            if (token != null && !token.isEmpty()) {
                SessionManager.getInstance().setSessionToken(token);
                fragment.loadPage(this.page, this.refresh);
                return;
            }
        }
        fragment.hideError();
        SearchFragment2.handleLoadResult(fragment, this.page, true);
        if (error instanceof ApiError && error.getMessage() != null && !error.getMessage().isEmpty()) {
            fragment.showToast(error.getMessage());
        } else {
            fragment.showToast(fragment.getString(com.calnodor.animation.video.maker.R.string.err_no_internet_popular_tag));
        }
    }
}
