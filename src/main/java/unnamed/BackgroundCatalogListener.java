/*
 * Handles a catalog list response for a SlidingPanel. It hides the loading view, then works only
 * while the panel's activity is alive and the panel is added. It takes the non-featured catalogs
 * from the response and appends those whose id is not already held by a non-offline catalog. It
 * refreshes the list when something was added, and then updates the error and empty views.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class BackgroundCatalogListener implements Response.Listener {
    public final SlidingPanel panel;

    public BackgroundCatalogListener(final SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onResponse(final Object o) {
        final CatalogResponse2 catalogResponse = (CatalogResponse2) o;
        final SlidingPanel slidingPanel = this.panel;
        if (slidingPanel.loadingView != null) {
            slidingPanel.loadingView.setVisibility(View.GONE);
        }
        // Holds the non-featured catalogs from the response. It stays empty when the response, its
        // list, or the list's contents are missing.
        ArrayList<Catalog> array_offline = new ArrayList<>();
        if (AppUtils.isContextAlive(slidingPanel.activity) && slidingPanel.isAdded()) {
            if (catalogResponse.getResponse() != null && catalogResponse.getResponse().getCatalogList() != null && catalogResponse.getResponse().getCatalogList().size() != 0) {
                catalogResponse.getResponse().getCatalogList().size();
                ArrayList<Catalog> array_online = catalogResponse.getResponse().getCatalogList();
                array_offline.clear();
                for (Catalog catalog: array_online) {
                    // Only entries with isFeatured equal to 0 are kept. For example, ids 4
                    // (featured 1) and 9 (featured 0) leave only id 9.
                    if (catalog.getIsFeatured() == 0) {
                        array_offline.add(catalog);
                    }
                }
            }

            if (array_offline.size() > 0){
                // Takes a snapshot, so each id is checked only against catalogs present before
                // this response, not against ones added in this loop.
                ArrayList<Catalog> current_catalog_list = new ArrayList<>(slidingPanel.catalogs);
                ArrayList<Catalog> new_catalog_list = new ArrayList<>();
                slidingPanel.catalogs.size();

                for (Catalog new_catalog: array_offline) {
                    int new_catalog_id = new_catalog.getCatalogId();
                    boolean is_already_exist = false;
                    for (Catalog old_catalog: current_catalog_list) {
                        // Null and offline entries never count as matches. An existing offline
                        // catalog with id 7 therefore does not stop an incoming id 7 from being
                        // added.
                        if ((old_catalog == null || old_catalog.isOffline() || old_catalog.getCatalogId() != new_catalog_id)) continue;
                        is_already_exist = true;
                    }
                    new_catalog.getCatalogId();
                    if (!is_already_exist) {
                        slidingPanel.catalogs.add(new_catalog);
                        new_catalog_list.add(new_catalog);
                    }
                }

                if (new_catalog_list.size() > 0){
                    SlidingPanel.refreshCatalogList(slidingPanel);
                }

                SlidingPanel.updateErrorView(slidingPanel);
                SlidingPanel.updateEmptyView(slidingPanel);
            }else if (slidingPanel.catalogs.size() == 0){
                SlidingPanel.updateEmptyView(slidingPanel);
            }else {
                SlidingPanel.refreshCatalogList(slidingPanel);
            }
        }
    }
}
