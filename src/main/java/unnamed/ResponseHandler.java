/*
 * Handles the token response for one search page request, carrying the page and the swipe flag
 * through to the repeat request for that page.
 */
package unnamed;

import com.android.volley.Response;
import com.ui.search_template.activity.SearchResultActivity;

/**
 * Answer of the session token call of the template search: the token is stored and the search
 * page asked with it.
 */
public final class ResponseHandler implements Response.Listener<CatalogResponse> {
    public final SearchResultActivity activity;
    public final Integer page;
    public final Boolean isSwipeRefresh;

    public ResponseHandler(SearchResultActivity activity, Integer page, Boolean isSwipeRefresh) {
        this.activity = activity;
        this.page = page;
        this.isSwipeRefresh = isSwipeRefresh;
    }

    @Override
    public final void onResponse(CatalogResponse response) {
        SearchResultActivity activity = this.activity;
        // Nothing is done once AppUtils.isContextAlive reports the activity gone.
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        // A null response, a null body or an empty token all fall to the else branch, which passes
        // the page to applyPageResult with the flag true instead of asking again.
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
            activity.loadSearchPage(this.page, this.isSwipeRefresh);
        } else {
            SearchResultActivity.applyPageResult(activity, this.page, true);
        }
    }
}
