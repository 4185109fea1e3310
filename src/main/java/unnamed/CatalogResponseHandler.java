/*
 * Volley listener that merges a catalog response into a CatalogFragment's tabbed pager. It hides
 * the progress view, then stops if the fragment's activity is no longer alive or the fragment is
 * not added. It keeps only catalogs whose isFeatured is 0 and appends to catalogList those not
 * already present as online entries. If any were appended, the adapter and tabs are rebuilt with
 * one CatalogPageFragment per catalog, followed by onCatalogsLoaded and updateEmptyView.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

public final class CatalogResponseHandler implements Response.Listener {
    public final CatalogFragment fragment;

    public CatalogResponseHandler(CatalogFragment fragment){ this.fragment = fragment; }

    @Override
    public final void onResponse(Object obj) {
        CatalogResponse2 cataloglist = (CatalogResponse2) obj;
        final CatalogFragment catalogFragment = fragment;
        // Progress is hidden before the liveness check, so it is also hidden when the response is
        // then dropped.
        if (catalogFragment.progressView != null) {
            catalogFragment.progressView.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(catalogFragment.activity) || !catalogFragment.isAdded()) {
            return;
        }

        ArrayList<Catalog> free_catalog_list_api = new ArrayList<>();

        // A null response or a null or empty list leaves free_catalog_list_api empty, which leads
        // to the empty-view branch at the end.
        if (cataloglist.getResponse() != null && cataloglist.getResponse().getCatalogList() != null && cataloglist.getResponse().getCatalogList().size() != 0) {
            cataloglist.getResponse().getCatalogList().size();
            free_catalog_list_api.clear();
            for (Catalog c : (ArrayList<Catalog>) cataloglist.getResponse().getCatalogList()) {
                if (c.getIsFeatured() == 0) free_catalog_list_api.add(c);
            }
        }

        if (free_catalog_list_api.size() > 0) {
            // Matching runs against a snapshot taken before this loop, so two entries with the
            // same id in one response are not matched against each other.
            ArrayList<Catalog> existingCatalogs = new ArrayList<>();
            ArrayList<Catalog> newCatalogs = new ArrayList<>();
            if (catalogFragment.catalogList != null) {
                existingCatalogs.addAll(catalogFragment.catalogList);
            }
            // Only catalogs not already present as online entries are added
            for (Catalog catalog : free_catalog_list_api) {
                int catalogId = catalog.getCatalogId();
                boolean isPresent = false;
                for (Catalog existing : existingCatalogs) {
                    // Offline entries do not count: with an offline catalog 7 already listed, an
                    // incoming catalog 7 is still added.
                    if (existing != null && !existing.isOffline() && existing.getCatalogId().intValue() == catalogId) {
                        isPresent = true;
                    }
                }
                catalog.getCatalogId();
                if (!isPresent) {
                    catalogFragment.catalogList.add(catalog);
                    newCatalogs.add(catalog);
                }
            }
            if (newCatalogs.size() > 0) {
                try {
                    // The pager is rebuilt only when all of these exist; otherwise catalogList
                    // grows without the tabs changing.
                    if (catalogFragment.pagerAdapter != null && catalogFragment.purchasedCatalogIds != null && catalogFragment.catalogList != null && catalogFragment.viewPager != null && catalogFragment.tabLayout != null) {
                        // Tabs and views are cleared through the adapter's host fragment, and the
                        // adapter is set to null and back so the pager drops its current pages.
                        CatalogFragment owner = (CatalogFragment) catalogFragment.pagerAdapter.hostFragment;
                        owner.tabLayout.removeAllTabs();
                        owner.viewPager.removeAllViews();
                        catalogFragment.pagerAdapter.fragmentList.clear();
                        catalogFragment.pagerAdapter.titleList.clear();
                        owner.viewPager.setAdapter(null);
                        owner.viewPager.setAdapter(owner.pagerAdapter);
                        catalogFragment.purchasedCatalogIds.clear();
                        // Purchased ids are read only when templatesRepository is set; otherwise
                        // the list is treated as empty.
                        ArrayList<Integer> paid_timeline_item_ids = catalogFragment.templatesRepository != null ? new ArrayList<>(CatalogRepository.getPurchasedCatalogIds()) : new ArrayList<>();
                        catalogFragment.purchasedCatalogIds.addAll(paid_timeline_item_ids);
                        for (int i = 0; i < catalogFragment.catalogList.size(); i++) {
                            CatalogPageFragment catalogPageFragment = new CatalogPageFragment();
                            catalogPageFragment.listener = catalogFragment.listener;
                            int catalogId = ((Catalog) catalogFragment.catalogList.get(i)).getCatalogId();
                            boolean is_free = ((Catalog) catalogFragment.catalogList.get(i)).getIsFree() == 1;

                            Bundle bundle = new Bundle();
                            bundle.putInt("catalog_id", catalogId);
                            bundle.putInt("orientation", catalogFragment.orientation);
                            // A page is unlocked if the catalog is free, the session is purchased,
                            // or its id was bought; for example, with isFree 0, no purchase and
                            // ids [12], catalog 12 gives true.
                            bundle.putBoolean("is_free", is_free || SessionManager.getInstance().isPurchased() || (paid_timeline_item_ids.size() > 0 && paid_timeline_item_ids.contains(catalogId)));
                            bundle.putBoolean("selected_from_animated_video_screen", catalogFragment.selectedFromAnimatedVideoScreen);
                            bundle.putFloat("sample_width", catalogFragment.sampleWidth);
                            bundle.putFloat("sample_height", catalogFragment.sampleHeight);
                            catalogPageFragment.setArguments(bundle);
                            String name = ((Catalog) catalogFragment.catalogList.get(i)).getName();
                            catalogFragment.pagerAdapter.fragmentList.add(catalogPageFragment);
                            catalogFragment.pagerAdapter.titleList.add(name);
                        }
                        catalogFragment.viewPager.setAdapter(catalogFragment.pagerAdapter);
                        catalogFragment.viewPager.setCurrentItem(0);
                        catalogFragment.tabLayout.setupWithViewPager(catalogFragment.viewPager);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            CatalogFragment.onCatalogsLoaded(catalogFragment);
            CatalogFragment.updateEmptyView(catalogFragment);
            return;
        }
        // With no free catalogs received, the empty view is refreshed only when catalogList exists
        // and is empty.
        if (catalogFragment.catalogList != null && catalogFragment.catalogList.size() == 0) {
            CatalogFragment.updateEmptyView(catalogFragment);
        }
    }
}
