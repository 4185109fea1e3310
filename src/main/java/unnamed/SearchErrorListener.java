/*
 * Handles a failed image search for one page and refresh flag, and does nothing once the host
 * activity is gone. API errors 400 and 401 lead to a token refresh. When the server sends a cause,
 * they also store a session token and retry the search. Code 201 may first count a pending reward.
 * Other API errors show the server message and mark the load failed, while any error that is not
 * an ApiError is shown as a no-internet state.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchErrorListener implements Response.ErrorListener {
    public final Integer page;
    public final boolean refresh;
    public final SearchFragment fragment;

    public SearchErrorListener(SearchFragment searchFragment, Integer num, boolean z) {
        this.fragment = searchFragment;
        this.page = num;
        this.refresh = z;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String string;
        SearchFragment searchFragment = this.fragment;
        if (NetworkChecks.isActivityAlive(searchFragment.hostActivity)) {
            // The progress view is hidden before any branch, so it stays hidden even on the early
            // returns below.
            searchFragment.progressView.setVisibility(View.GONE);
            Integer num = this.page;
            if (volleyError instanceof ApiError) {
                ApiError apiError = (ApiError) volleyError;
                String unused = SearchFragment.TAG;
                apiError.getCode();
                CoroutineLauncher.log();
                int code = apiError.getCode();
                // Codes 400 and 401 share this path, and a 400 also starts refreshToken. Without a
                // cause, either code stops here with no message and no failure mark. With a cause,
                // searchImages retries whether or not the token was stored.
                if (code == 400 || code == 401) {
                    boolean z = this.refresh;
                    if (code == 400) {
                        searchFragment.refreshToken(num, z);
                    }
                    String errCause = apiError.getErrCause();
                    if (errCause == null || errCause.isEmpty()) {
                        return;
                    }
                    AdCloseListener listener = AppState.getInstance().listener;
                    // The token is saved only when AppState has a listener and that listener's
                    // host activity is still alive.
                    if (listener != null && AppUtils.isContextAlive(((BackgroundImageFragment) listener).hostActivity)) {
                        SessionManager.getInstance().setSessionToken(errCause);
                    }
                    searchFragment.searchImages(z, num);
                    return;
                }
                // A 201 with a reward pending adds one to the stored count, so 3 becomes 4. It
                // then clears the flag so a repeat cannot count twice, and the load still fails
                // like any other code.
                if (code == 201) {
                    try {
                        if (searchFragment.rewardPending) {
                            int rewardCount = ActionHandler2.getFallbackInstance().getRewardCount();
                            ActionHandler2.getFallbackInstance().setRewardCount(rewardCount + 1);
                            ActionHandler2.getFallbackInstance().getRewardCount();
                            CoroutineLauncher.log();
                            searchFragment.rewardPending = false;
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                String unused2 = SearchFragment.TAG;
                apiError.getMessage();
                CoroutineLauncher.log();
                try {
                    // showMessage is guarded so a display failure does not skip the refresh reset,
                    // onLoadFailed and the empty view below.
                    SearchFragment.showMessage(searchFragment, volleyError.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                searchFragment.swipeRefreshLayout.setRefreshing(false);
                SearchFragment.onLoadFailed(searchFragment, num, true);
                SearchFragment.showEmptyView(searchFragment);
                return;
            }
            try {
                Object[] objArr = new Object[1];
                // The application name is the single format argument of the no-internet message.
                // An exception anywhere in this block skips the remaining steps and is only
                // printed.
                objArr[0] = searchFragment.getString(com.calnodor.animation.video.maker.R.string.obstockimage_application);
                string = searchFragment.getString(com.calnodor.animation.video.maker.R.string.obstockimage_err_no_internet);
                SearchFragment.showMessage(searchFragment, String.format(string, objArr));
                searchFragment.swipeRefreshLayout.setRefreshing(false);
                SearchFragment.onLoadFailed(searchFragment, num, true);
                searchFragment.showNoInternetView();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
