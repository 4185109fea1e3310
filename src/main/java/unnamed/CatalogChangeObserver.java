package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the synced catalogs (BusinessCardContentProvider.SYNC_CATALOG_URI, which the provider and
 * CatalogRepository notify) for the home tab: when the catalog sync stores catalogs while the home
 * still has none (its error view shows), the home builds its tabs from them.
 */
public final class CatalogChangeObserver extends ContentObserver {
    public final HomeFragment fragment;

    public CatalogChangeObserver(HomeFragment fragment) {
        super(new Handler(Looper.getMainLooper()));
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        HomeFragment fragment = this.fragment;
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && fragment.errorView != null
                && fragment.categories.isEmpty()) {
            fragment.populateTabs();
        }
    }
}
