package unnamed;

import com.android.volley.Response;

/**
 * Answer of a session token call made by the home (which then asks the featured templates with
 * it) or by the editor's music tool (which then opens the audio picker with it). The token is
 * stored first.
 */
public final class CatalogSuccessListener implements Response.Listener {
    public final Object owner;

    public CatalogSuccessListener(HomeFragment fragment) {
        this.owner = fragment;
    }

    public CatalogSuccessListener(EditorFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        String token = response != null && response.getResponse() != null ? response.getResponse().getSessionToken() : null;
        if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
        }
        if (this.owner instanceof HomeFragment) {
            HomeFragment fragment = (HomeFragment) this.owner;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (token != null && !token.isEmpty()) {
                HomeFragment.loadStickerCatalog(fragment);
            } else {
                fragment.populateTabs();
            }
        } else {
            EditorFragment fragment = (EditorFragment) this.owner;
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            fragment.launchAudioPicker(token != null ? token : "");
        }
    }
}
