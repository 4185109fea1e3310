package unnamed;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Answer of the home screen's catalog call (made with the sticker sub-category and the JSON body
 * kept in requestJson). The catalogs that came back have their stored names brought up to date;
 * then the home tabs are built again from the stored catalogs. Nothing happens once the home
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
                        fragment.categoryRepository.updateCatalog(catalog);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        fragment.populateTabs();
    }
}
