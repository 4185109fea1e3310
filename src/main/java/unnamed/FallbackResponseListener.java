package unnamed;

import com.android.volley.Response;

/**
 * Answer of the session token call of the background image picker: the token is stored and the
 * catalog list asked with it.
 */
public final class FallbackResponseListener implements Response.Listener {
    public final BackgroundListFragment2 fragment;

    public FallbackResponseListener(BackgroundListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        BackgroundListFragment2 fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
            fragment.fetchImages(Boolean.FALSE);
        } else {
            BackgroundListFragment2.refreshTabsIfEmpty(fragment);
        }
    }
}
