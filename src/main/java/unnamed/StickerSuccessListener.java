package unnamed;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;

/**
 * Answer of the home screen's catalog call (made with the sticker sub-category and the JSON body
 * kept in requestJson). The featured catalogs that came back are stored (new ones inserted, stored
 * ones brought up to date); then the home tabs are built again from the stored catalogs. Nothing happens once the home
 * fragment has left its activity.
 */
public final class StickerSuccessListener implements Response.Listener {
    public final HomeFragment fragment;
    public final String requestJson;

    public StickerSuccessListener(HomeFragment fragment, String requestJson) {
        this.fragment = fragment;
        this.requestJson = requestJson;
    }

    @Override
    public void onResponse(Object obj) {
        HomeFragment fragment = this.fragment;
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        CategoryResponse response = (CategoryResponse) obj;
        if (response != null && response.getData() != null && fragment.categoryRepository != null) {
            ArrayList<CatalogEntity> catalogs = response.getData().getCatalogList();
            if (catalogs != null) {
                try {
                    for (CatalogEntity catalog : catalogs) {
                        // As the catalog sync does: featured catalogs are stored, a stored one is
                        // updated, a new one inserted.
                        if (catalog.getIsFeatured() == null || catalog.getIsFeatured().intValue() != 1) {
                            continue;
                        }
                        if (fragment.cacheHelper != null && !fragment.cacheHelper.containsRecord(BusinessCardContentProvider.SYNC_CATALOG_URI,
                                "sync_catalog_id", (long) catalog.getCatalogId().intValue())) {
                            fragment.categoryRepository.resolver.insert(BusinessCardContentProvider.SYNC_CATALOG_URI,
                                    CatalogRepository.toCatalogValues(catalog));
                        } else {
                            fragment.categoryRepository.updateCatalog(catalog);
                        }
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        fragment.populateTabs();
    }
}
