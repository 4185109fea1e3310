/*
 * Handles a Volley response that carries a session token. If the fragment's context is still
 * alive, the fragment is added and the token is non-empty, it stores the token and reloads the
 * fragment's images.
 */
package unnamed;

import com.android.volley.Response;

public final class SessionTokenListener implements Response.Listener {
    public final BaseFragment2 fragment;

    public SessionTokenListener(BaseFragment2 baseFragment) {
        super();
        this.fragment = baseFragment;
    }

    @Override
    public final void onResponse(Object anyModel) {
        BaseFragment2 fragment = this.fragment;
        CatalogResponse response = (CatalogResponse) anyModel;
        // These checks stop work on a detached fragment or on a response without a body; a null or
        // empty token leaves the stored session unchanged.
        if (AppUtils.isContextAlive(fragment.context) && fragment.isAdded() && response != null && response.getResponse() != null) {
            final String sessionToken = response.getResponse().getSessionToken();
            if (sessionToken != null && sessionToken.length() > 0) {
                SessionManager.getInstance().saveSessionToken(response.getResponse().getSessionToken());
                fragment.loadImages();
            }
        }
    }
}
