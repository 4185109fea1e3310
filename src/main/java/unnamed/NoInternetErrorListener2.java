/*
 * Volley error callback for a request made by a search fragment, tagged with requestCode. On
 * failure it reports the error, hides the fragment's error view, passes the request code with true
 * to SearchFragment2.handleLoadResult, and shows a no-internet toast.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calnodor.animation.video.maker.R;

public final class NoInternetErrorListener2 implements Response.ErrorListener {

    public final SearchFragment2 fragment;
    public final int requestCode;

    public NoInternetErrorListener2(SearchFragment2 searchFragment, int requestCode) {
        this.fragment = searchFragment;
        this.requestCode = requestCode;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        int index = SearchFragment2.defaultIndex;
        volleyError.getMessage();
        SearchFragment2 searchFragment = this.fragment;
        // All work is skipped once the activity is gone or the fragment is detached, because
        // getString and the UI calls need an attached fragment.
        if (AppUtils.isContextAlive(searchFragment.activity) && searchFragment.isAdded()) {
            ErrorMessages.reportError(volleyError);
            searchFragment.hideError();
            SearchFragment2.handleLoadResult(searchFragment, this.requestCode, true);
            searchFragment.showToast(searchFragment.getString(R.string.err_no_internet_popular_tag));
        }
    }
}
