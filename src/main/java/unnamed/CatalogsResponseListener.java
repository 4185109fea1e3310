package unnamed;

import com.android.volley.Response;

/**
 * Answer of the session token call of the background video picker: the token is stored and the
 * catalog list asked with it.
 */
public final class CatalogsResponseListener implements Response.Listener {
    public final BackgroundVideoFragment fragment;

    public CatalogsResponseListener(BackgroundVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        BackgroundVideoFragment fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
            fragment.fetchCatalogItems(Boolean.FALSE);
        } else {
            BackgroundVideoFragment.populateTabsIfEmpty(fragment);
        }
    }
}
