package unnamed;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.HashMap;

/**
 * Answer of the sync's catalog list call: the stored catalogs are matched with the server's list of
 * the sub-category. A stored catalog the server no longer lists as featured is removed; the others
 * take the server's name and update time. The template sync follows.
 */
public final class CatalogListSuccessListener implements Response.Listener {
    public final CatalogRequester holder;

    public CatalogListSuccessListener(CatalogRequester catalogRequester) {
        this.holder = catalogRequester;
    }

    @Override
    public final void onResponse(Object obj) {
        CatalogListResponse response = (CatalogListResponse) obj;
        CatalogRequester requester = this.holder;
        if (requester.context == null) {
            return;
        }
        CatalogRepository repository = requester.adapterHolder;
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null
                && repository != null && repository.resolver != null) {
            HashMap<Integer, CatalogEntity> featured = new HashMap<>();
            for (CatalogEntity catalog : response.getResponse().getCatalogList()) {
                if (catalog.getIsFeatured() != null && catalog.getIsFeatured().intValue() == 1) {
                    featured.put(catalog.getCatalogId(), catalog);
                }
            }
            for (Object storedId : repository.getCatalogIds()) {
                CatalogEntity catalog = featured.get(storedId);
                try {
                    if (catalog == null) {
                        repository.resolver.delete(BusinessCardContentProvider.SYNC_CATALOG_URI, "sync_catalog_id = ?",
                                new String[]{String.valueOf(storedId)});
                    } else {
                        repository.updateCatalog(catalog);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        requester.requestTemplates();
    }
}
