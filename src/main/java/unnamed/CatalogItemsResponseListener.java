package unnamed;

import android.view.View;

import com.android.volley.Response;

/**
 * Answer of the catalog list call of the background video picker: catalogs not yet shown (and not
 * featured) are added after the shown ones and the tabs rebuilt.
 */
public final class CatalogItemsResponseListener implements Response.Listener {
    public final BackgroundVideoFragment fragment;

    public CatalogItemsResponseListener(BackgroundVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse2 response = (CatalogResponse2) obj;
        BackgroundVideoFragment fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.catalogItems == null) {
            return;
        }
        boolean added = CatalogResponseListener.addUnshownCatalogs(fragment.catalogItems, response);
        if (added) {
            fragment.populateTabs();
        } else {
            BackgroundVideoFragment.populateTabsIfEmpty(fragment);
        }
    }
}
