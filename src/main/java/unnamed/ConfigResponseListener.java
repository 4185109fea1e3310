package unnamed;

import com.android.volley.Response;

/**
 * Answer of the session token call of a background list page: the token is stored and the
 * page's images asked with it.
 */
public final class ConfigResponseListener implements Response.Listener {
    public final BackgroundListFragment fragment;

    public ConfigResponseListener(BackgroundListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        BackgroundListFragment fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
            fragment.requestCatalogList();
        } else {
            BackgroundListFragment.updateListVisibility(fragment);
        }
    }
}
