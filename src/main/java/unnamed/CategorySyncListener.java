/*
 * Applies a category sync response. It records or reports the base URL, stores featured catalogs
 * in the catalog content provider, and reloads the requester's catalog list from the repository.
 * It then saves the last sync time and merges new sample templates before preloading their images.
 * Results land in state held by the CatalogRequester passed in, in SessionManager and in static
 * Constants fields. Nothing happens when the requester has no context or the response or its data
 * is null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.android.volley.Response;
import com.core.database.providers.BusinessCardContentProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class CategorySyncListener implements Response.Listener {
    public final CatalogRequester holder;
    public final String requestTag;

    public CategorySyncListener(CatalogRequester catalogRequester, String str) {
        this.holder = catalogRequester;
        this.requestTag = str;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        String dataNonNull;
        CategoryResponse response = (CategoryResponse) obj;
        CatalogRequester catalogRequester = this.holder;
        // With no context, even the last sync time is left unsaved.
        if (catalogRequester.context == null) {
            return;
        }
        if (response != null && response.getData() != null) {
            if (response.getData().getBaseUrl() == null || response.getData().getBaseUrl().isEmpty()) {
                String str = Constants.syncErrorFormat;
                // The two flags tell null from empty: a null URL reports "false" and "false", an
                // empty one "true" and "true".
                dataNonNull = (response.getData().getBaseUrl() != null) ? "true" : "false";
                boolean dataEmpty = (response.getData().getBaseUrl() != null && response.getData().getBaseUrl().isEmpty());
                String toJson = new Gson().toJson(response, CategoryResponse.class);
                String format = AppUtils.buildPrefixErrorReport(str, this.requestTag, dataNonNull, String.valueOf(dataEmpty), toJson);
                if (FirebaseCrashlytics.getInstance() != null) {
                    StringUtils.logToCrashlytics(format, FirebaseCrashlytics.getInstance());
                }
            } else {
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.setBaseUrl(response.getData().getBaseUrl());
                // The fonts URL is read back from the session with "fonts/" appended directly, so
                // it follows whatever base URL was just stored.
                Constants.fontsBaseUrl = SessionManager.getInstance().getBaseUrl() + "fonts/";
            }
            ArrayList<CatalogEntity> catalogList = response.getData().getCatalogList();
            CatalogRepository catalogRepository = catalogRequester.adapterHolder;
            if (catalogList != null && !catalogList.isEmpty()) {
                catalogList.size();
                for (CatalogEntity catalogEntity : catalogList) {
                    // Only catalogs whose featured flag is 1 are written; the others are skipped.
                    if (catalogEntity.getIsFeatured().intValue() == 1) {
                        TimeUtils timeUtils = catalogRequester.cacheHelper;
                        // Both the cache helper and the repository are needed; if either is
                        // missing, no catalog is written.
                        if (timeUtils != null && catalogRepository != null) {
                            // An existing row with the same sync_catalog_id is updated, otherwise
                            // a new row is inserted. An insert failure is printed and the loop
                            // goes on.
                            if (timeUtils.containsRecord(BusinessCardContentProvider.SYNC_CATALOG_URI, "sync_catalog_id", (long) catalogEntity.getCatalogId().intValue())) {
                                catalogRepository.updateCatalog(catalogEntity);
                            } else {
                                try {
                                    Objects.toString(catalogRepository.resolver.insert(BusinessCardContentProvider.SYNC_CATALOG_URI, CatalogRepository.toCatalogValues(catalogEntity)));
                                } catch (Throwable th) {
                                    th.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            ArrayList<CatalogEntity> arrayList = catalogRequester.catalogIds;
            // The list is cleared before refilling, so with no repository it ends up empty rather
            // than stale.
            arrayList.clear();
            ArrayList<CatalogEntity> loadedCatalogs = new ArrayList<>();
            if (catalogRepository != null) {
                loadedCatalogs.clear();
                loadedCatalogs.addAll(catalogRepository.getCatalogs());
            }
            arrayList.addAll(loadedCatalogs);
            arrayList.size();
            SessionManager sessionManager = SessionManager.getInstance();
            // The time is saved with apply, which writes asynchronously, so it may not be on disk
            // when this method returns.
            String lastSync = response.getData().getLastSyncTime();
            ((SharedPreferences.Editor) sessionManager.editor).putString("category_last_sync", lastSync);
            ((SharedPreferences.Editor) sessionManager.editor).apply();
            if (response.getData().getSampleList() != null && !response.getData().getSampleList().isEmpty()) {
                response.getData().getSampleList().size();
                ArrayList<SampleEntity> arrayList2 = response.getData().getSampleList();
                ArrayList<SampleEntity> arrayList3 = new ArrayList<>();
                ArrayList<SampleEntity> arrayList4 = catalogRequester.templates;
                // When no templates exist yet, all incoming samples are taken as they are,
                // duplicates included. Otherwise a sample is kept only if no stored template has
                // its jsonId: stored ids 1 and 2 with incoming 2 and 3 adds only 3.
                if (arrayList4.isEmpty()) {
                    arrayList3.clear();
                    arrayList3.addAll(arrayList2);
                } else if (arrayList2 != null && !arrayList2.isEmpty()) {
                    for (SampleEntity sampleEntity : arrayList2) {
                        int jsonId = sampleEntity.getJsonId().intValue();
                        boolean z = false;
                        for (SampleEntity sampleEntity2 : arrayList4) {
                            if (sampleEntity2 != null && sampleEntity2.getJsonId().intValue() == jsonId) {
                                z = true;
                            }
                        }
                        if (!z) {
                            arrayList3.add(sampleEntity);
                        }
                    }
                }
                if (!arrayList3.isEmpty()) {
                    // Images are loaded only when something was added, but then for every
                    // template, old ones too.
                    arrayList4.addAll(arrayList3);
                    Iterator it = arrayList4.iterator();
                    while (it.hasNext()) {
                        String sampleImage = ((SampleEntity) it.next()).getSampleImage();
                        // The image loader is created lazily on first use, on the application's context: the
                        // answer may come after the screen that asked for it is gone.
                        if (catalogRequester.database == null) {
                            catalogRequester.database = new ImageLoader2(catalogRequester.context.getApplicationContext());
                        }
                        if (catalogRequester.listener != null) {
                            // A set listener only triggers an error report; the image still loads.
                            CommonUtils.reportClassError(CatalogRequester.class, ": setSampleCardImg");
                        }
                        catalogRequester.database.loadImage(sampleImage, new ImageLoadCallback(19), new FallbackImage(3), com.bumptech.glide.Priority.IMMEDIATE);
                    }
                }
            }
        }
    }
}
