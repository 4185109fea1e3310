/*
 * Bridges a token answer back to the template list: it drops the answer if the screen is gone,
 * otherwise stores a usable token in SessionManager and repeats the page load, or ends the load
 * without one.
 */
package unnamed;

import com.android.volley.Response;

/**
 * Answer of the session token call of a template list page: the token is stored and the page
 * asked with it.
 */
public final class PublicCatalogListener implements Response.Listener {
    public final SampleImageListFragment fragment;
    public final Integer page;
    public final Boolean showRefresh;

    public PublicCatalogListener(SampleImageListFragment fragment, Integer page, Boolean showRefresh) {
        this.fragment = fragment;
        this.page = page;
        this.showRefresh = showRefresh;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        SampleImageListFragment fragment = this.fragment;
        // Nothing is stored when the activity is gone or the fragment is detached.
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        // A null response, inner response or token all mean no token.
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
            // The same page and refresh flag as the load that needed the token.
            fragment.loadPage(this.page, this.showRefresh);
        } else {
            // Without a token the load ends here rather than asking again.
            SampleImageListFragment.onPageLoaded(fragment, this.page, true);
        }
    }
}
