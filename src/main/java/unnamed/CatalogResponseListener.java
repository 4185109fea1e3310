package unnamed;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

/**
 * Answers of the catalog and template lists and of the session token calls they fall back to,
 * for the screen it was made for:
 * <ul>
 * <li>search tab: the session token answer; the token is stored and the tag page asked again;</li>
 * <li>background image picker: the catalog list; catalogs not yet shown (not featured) are added
 * and the tabs rebuilt;</li>
 * <li>template list page: one page of templates ({@link SampleListResponse}), added after the
 * ones shown;</li>
 * <li>sticker list: the session token answer; the token is stored and the stickers asked again.</li>
 * </ul>
 */
public final class CatalogResponseListener implements Response.Listener {
    public final Object owner;
    public final String requestJson;
    public final Integer page;
    public final Boolean refresh;

    public CatalogResponseListener(SearchFragment2 fragment, Integer page, Boolean refresh) {
        this.owner = fragment;
        this.requestJson = null;
        this.page = page;
        this.refresh = refresh;
    }

    public CatalogResponseListener(BackgroundListFragment2 fragment) {
        this.owner = fragment;
        this.requestJson = null;
        this.page = 1;
        this.refresh = Boolean.FALSE;
    }

    public CatalogResponseListener(SampleImageListFragment fragment, String requestJson, Integer page) {
        this.owner = fragment;
        this.requestJson = requestJson;
        this.page = page;
        this.refresh = Boolean.FALSE;
    }

    public CatalogResponseListener(StickerListFragment fragment) {
        this.owner = fragment;
        this.requestJson = null;
        this.page = 1;
        this.refresh = Boolean.FALSE;
    }

    @Override
    public final void onResponse(Object obj) {
        Object owner = this.owner;
        if (owner instanceof SearchFragment2) {
            SearchFragment2 fragment = (SearchFragment2) owner;
            if (storeToken(obj) && AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                fragment.loadPage(this.page, this.refresh);
            }
        } else if (owner instanceof BackgroundListFragment2) {
            onCatalogs((BackgroundListFragment2) owner, (CatalogResponse2) obj);
        } else if (owner instanceof SampleImageListFragment) {
            onSamples((SampleImageListFragment) owner, (SampleListResponse) obj);
        } else if (owner instanceof StickerListFragment) {
            StickerListFragment fragment = (StickerListFragment) owner;
            if (storeToken(obj) && AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
                fragment.loadStickers();
            }
        }
    }

    /** Keeps the token of a session token answer; false when the answer holds none. */
    private static boolean storeToken(Object obj) {
        CatalogResponse response = (CatalogResponse) obj;
        if (response == null || response.getResponse() == null) {
            return false;
        }
        String token = response.getResponse().getSessionToken();
        if (token == null || token.isEmpty()) {
            return false;
        }
        SessionManager.getInstance().setSessionToken(token);
        return true;
    }

    /**
     * Adds the answer's catalogs that are not featured and not shown yet (no online catalog of
     * shown has the same id) after the shown ones; true when any was added. Shared by the
     * background image and background video pickers.
     */
    public static boolean addUnshownCatalogs(ArrayList shown, CatalogResponse2 response) {
        boolean added = false;
        if (response != null && response.getResponse() != null && response.getResponse().getCatalogList() != null) {
            for (Catalog catalog : response.getResponse().getCatalogList()) {
                if (catalog.getIsFeatured() != null && catalog.getIsFeatured().intValue() != 0) {
                    continue;
                }
                boolean listed = false;
                for (Object item : shown) {
                    Catalog existing = (Catalog) item;
                    if (existing != null && !existing.isOffline() && existing.getCatalogId() != null
                            && existing.getCatalogId().equals(catalog.getCatalogId())) {
                        listed = true;
                    }
                }
                if (!listed) {
                    shown.add(catalog);
                    added = true;
                }
            }
        }
        return added;
    }

    private static void onCatalogs(BackgroundListFragment2 fragment, CatalogResponse2 response) {
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.catalogs == null) {
            return;
        }
        boolean added = addUnshownCatalogs(fragment.catalogs, response);
        if (added || fragment.catalogs.size() == 0) {
            fragment.populateTabs();
        }
    }

    private void onSamples(SampleImageListFragment fragment, SampleListResponse response) {
        fragment.hideLoading();
        fragment.removeProgressItem();
        if (fragment.errorView != null) {
            fragment.errorView.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded() || fragment.adapter == null) {
            return;
        }
        if (response == null || response.getData() == null || response.getData().getIsNextPage() == null) {
            return;
        }
        String baseUrl = response.getData().getBaseUrl();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            SessionManager.getInstance().setBaseUrl(baseUrl);
            Constants.fontBaseUrl = baseUrl + "fonts/";
        }
        int page = this.page;
        boolean hasNext = response.getData().getIsNextPage();
        ArrayList<SampleEntity> samples = response.getData().getSampleList();
        ArrayList<SampleEntity> newSamples = new ArrayList<>();
        if (samples != null) {
            for (SampleEntity sample : samples) {
                boolean shown = false;
                for (Object item : fragment.items) {
                    SampleEntity existing = (SampleEntity) item;
                    if (existing != null && existing.getJsonId() != null && existing.getJsonId().equals(sample.getJsonId())) {
                        shown = true;
                    }
                }
                if (!shown) {
                    newSamples.add(sample);
                }
            }
        }
        if (newSamples.size() > 0) {
            fragment.adapter.loadingMore = false;
            fragment.items.addAll(newSamples);
            fragment.adapter.notifyItemRangeInserted(fragment.items.size() - newSamples.size(), newSamples.size());
        } else if (page == 1 && hasNext) {
            SampleImageListFragment.onPageLoaded(fragment, page, false);
        }
        fragment.hasMoreItems = hasNext;
        if (hasNext) {
            fragment.adapter.nextPage = page + 1;
            fragment.adapter.hasMorePages = true;
        } else {
            fragment.adapter.hasMorePages = false;
            SampleImageListFragment.onPageLoaded(fragment, page, true);
        }
    }
}
