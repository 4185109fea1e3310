package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ui.search_template.activity.SearchResultActivity;

/**
 * Failure of the search results' session token request: the page ends with what the list holds
 * (an empty first page shows the empty state), and the pull-to-refresh spinner stops.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final SearchResultActivity activity;
    public final int page;

    public ErrorListener(SearchResultActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        ErrorMessages.fromVolleyError(volleyError);
        SearchResultActivity.applyPageResult(activity, page, true);
    }
}
