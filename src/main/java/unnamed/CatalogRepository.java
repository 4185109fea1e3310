/*
 * Reads and writes catalog and sample records through a ContentResolver, with one direct SQLite
 * query for purchased catalogs, and also acts as a Glide loader source for content URIs and a
 * video-thumbnail query. Static helpers turn entities into ContentValues rows for the
 * purchase-items and sync-catalog tables. Each list-reading method walks a cursor into an
 * ArrayList; on any Throwable it prints the trace, closes the cursor and returns whatever rows it
 * had already collected. The write methods change rows keyed by sync_catalog_id or sample_id and
 * then notify observers of the affected URI.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.core.database.providers.BusinessCardContentProvider;

import java.util.ArrayList;
import java.util.Objects;

public final class CatalogRepository implements CatalogDataSource, PresenterFactory, UriImageLoader {
    /**
     * Stays null when the no-argument constructor is used; the list-reading methods check for this
     * and then return an empty list.
     */
    public ContentResolver resolver;
    /**
     * Projection for queryVideoThumbnail, set in the static block to just MediaStore's _data
     * file-path column.
     */
    public static final String[] thumbnailColumns;

    public CatalogRepository(ContentResolver resolver) {
        super();
        this.resolver = resolver;
    }

    /**
     * Maps a catalog to a sync-catalog row; created_at is stamped with the current time while
     * updated_time is copied from the entity, so the two can differ.
     */
    public static ContentValues toCatalogValues(final CatalogEntity catalogEntity) {
        catalogEntity.toString();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("sync_catalog_id", catalogEntity.getCatalogId());
        contentValues.put("sync_catalog_name", catalogEntity.getName());
        contentValues.put("is_offline", catalogEntity.getIs_offline());
        contentValues.put("offline_json", catalogEntity.getOffline_json());
        contentValues.put("created_at", TimeUtils.getCurrentTime());
        contentValues.put("updated_time", catalogEntity.getUpdatedAt());
        return contentValues;
    }

    /**
     * Builds a purchase-items row for a sample with catalog_id 0 and item_type 1, the value
     * getSampleIds filters on; getPurchasedCatalogIds instead reads item_type 2. Both timestamps
     * are set to the current time.
     */
    public static android.content.ContentValues toSampleValues(final SampleEntity sampleEntity) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("sample_id", sampleEntity.getJsonId());
        contentValues.put("catalog_id", Integer.valueOf(0));
        contentValues.put("item_type", Integer.valueOf(1));
        contentValues.put("create_time", TimeUtils.getCurrentTime());
        contentValues.put("update_time", TimeUtils.getCurrentTime());
        return contentValues;
    }

    /**
     * Skips the content provider and queries the database helper directly, returning the
     * catalog_id of every item_type 2 row as an Integer, in cursor order; a null database or a
     * null cursor gives an empty list.
     */
    public static ArrayList getPurchasedCatalogIds() {
        final ArrayList list = new ArrayList<>();
        final SQLiteDatabase writable = DatabaseHelperHolder.getInstance().getWritableDatabase();
        String query = "SELECT catalog_id FROM tbl_purchase_items WHERE item_type=" + 2;

        Cursor cursor = null;
        try {
            if (writable != null) {
                cursor = writable.rawQuery(query, null);
                if (cursor == null) {
                    return list;
                }

                if (cursor.moveToFirst()) {
                    do {
                        list.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndexOrThrow("catalog_id"))));
                    } while (cursor.moveToNext());
                }
                // Closed here on the normal path; the catch block closes it only when an exception
                // cuts the loop short.
                cursor.close();
            }
            list.size();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return list;
    }

    /**
     * Opens the uri as a stream through this repository's resolver; createPresenter passes this
     * method to Glide as the fetcher factory.
     */
    @Override
    public com.bumptech.glide.load.data.DataFetcher newLoader(Uri uri) {
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher(resolver, uri);
    }

    @Override
    public Cursor queryVideoThumbnail(Uri uri) {
        // The last path segment of the video URI is used as the video id; kind = 1 selects
        // MediaStore's MINI_KIND thumbnails. The returned cursor, which may be null, is the
        // caller's to close.
        String[] whereArgs = {uri.getLastPathSegment()};
        return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailColumns, "kind = 1 AND video_id = ?", whereArgs, null);
    }

    /**
     * Lists the sync_catalog_id of every synced catalog, oldest updated_time first; getCatalogs
     * reads the same table newest first.
     */
    public ArrayList getCatalogIds() {
        Cursor cursor = null;
        final ArrayList idsList = new ArrayList<>();

        try {
            if (resolver != null) {
                cursor = resolver.query(BusinessCardContentProvider.SYNC_CATALOG_URI, null, null, null, "updated_time ASC");
            }

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        idsList.add(cursor.getInt(cursor.getColumnIndexOrThrow("sync_catalog_id")));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            idsList.size();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }

        return idsList;
    }

    /**
     * Builds one CatalogEntity per sync-catalog row, newest updated_time first, copying the name,
     * table id, catalog id, offline flag and offline JSON, plus a gradient index taken from the
     * table id.
     */
    public ArrayList getCatalogs() {
        Cursor cursor = null;
        final ArrayList catalogs = new ArrayList<>();
        try {
            if (resolver != null) {
                cursor = resolver.query(BusinessCardContentProvider.SYNC_CATALOG_URI, null, null, null, "updated_time DESC");
            }

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        CatalogEntity catalogEntity = new CatalogEntity();
                        catalogEntity.setName(cursor.getString(cursor.getColumnIndexOrThrow("sync_catalog_name")));
                        // The entity's id is the table's own id column, not sync_catalog_id; the
                        // gradient below is derived from the same value.
                        catalogEntity.setId(cursor.getInt(cursor.getColumnIndexOrThrow(("id"))));
                        catalogEntity.setCatalogId(cursor.getInt(cursor.getColumnIndexOrThrow(("sync_catalog_id"))));
                        catalogEntity.setIs_offline(cursor.getInt(cursor.getColumnIndexOrThrow(("is_offline"))));
                        catalogEntity.setOffline_json(cursor.getString(cursor.getColumnIndexOrThrow(("offline_json"))));
                        // Gradient index cycles through 14 values based on the row id
                        int i = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                        // Subtracting 14 until the value is at most 13 gives id % 14 for positive
                        // ids, so id 30 becomes 16 and then 2; ids of 13 or less, negatives
                        // included, pass through unchanged.
                        while (i > 13) {
                            i -= 14;
                        }
                        catalogEntity.setGradient_id(i);
                        catalogs.add(catalogEntity);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            catalogs.size();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } finally {
                if (cursor != null)
                    cursor.close();
            }
        }
        return catalogs;
    }

    /**
     * Returns the sample_id of each item_type 1 purchase-items row, the kind of row toSampleValues
     * writes, oldest update_time first; touchSample moves a sample to the end of this order.
     */
    public ArrayList getSampleIds() {
        Cursor cursor = null;
        final ArrayList ids = new ArrayList<>();

        try {
            if (resolver != null) {
                cursor = resolver.query(
                        BusinessCardContentProvider.PURCHASE_ITEMS_URI,
                        null,
                        "item_type = ?",
                        new String[]{String.valueOf(1)},
                        "update_time ASC"
                );
            }
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        ids.add(cursor.getInt(cursor.getColumnIndexOrThrow("sample_id")));
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            ids.size();
        } catch (Throwable t) {
            try {
                t.printStackTrace();
            } finally {
                if (null != cursor)
                    cursor.close();
            }
        }

        return ids;
    }

    /**
     * Inserts the sample's row through the provider and, if a row URI comes back, notifies
     * observers of that URI. Any failure, including a null resolver, is printed and swallowed.
     */
    public void insertSample(final SampleEntity sampleEntity) {
        final ContentResolver resolver = this.resolver;
        try {
            sampleEntity.getIsFree();
            sampleEntity.getJsonId();
            final Uri insert = resolver.insert(BusinessCardContentProvider.PURCHASE_ITEMS_URI, toSampleValues(sampleEntity));
            Objects.toString(insert);
            if (insert != null) {
                resolver.notifyChange(insert, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Rewrites only the name and updated_time of rows whose sync_catalog_id matches the entity.
     * Unlike insertSample, this method lets exceptions propagate, and it notifies the table URI
     * whether or not any row changed.
     */
    public void updateCatalog(final CatalogEntity catalogEntity) {
        final Uri catalogUri = BusinessCardContentProvider.SYNC_CATALOG_URI;
        catalogEntity.toString();
        final ContentValues contentValues = new ContentValues();
        contentValues.put("sync_catalog_name", catalogEntity.getName());
        contentValues.put("updated_time", catalogEntity.getUpdatedAt());
        String[] whereArgs = {String.valueOf(catalogEntity.getCatalogId())};
        final ContentResolver resolver = this.resolver;
        resolver.update(catalogUri, contentValues, "sync_catalog_id =?", whereArgs);
        resolver.notifyChange(BusinessCardContentProvider.SYNC_CATALOG_URI, null);
    }

    /**
     * Resets both create_time and update_time of the matching sample rows to now, which puts the
     * sample last in getSampleIds' ascending update_time order.
     */
    public void touchSample(final int sampleId) {
        final Uri sampleUri = BusinessCardContentProvider.PURCHASE_ITEMS_URI;
        final ContentValues contentValues = new ContentValues();
        contentValues.put("create_time", TimeUtils.getCurrentTime());
        contentValues.put("update_time", TimeUtils.getCurrentTime());
        String[] whereArgs = {String.valueOf(sampleId)};
        final ContentResolver resolver = this.resolver;
        resolver.update(sampleUri, contentValues, "sample_id =?", whereArgs);
        resolver.notifyChange(BusinessCardContentProvider.PURCHASE_ITEMS_URI, null);
    }

    /**
     * Ignores the multi-loader factory and wraps newLoader in a Glide UriLoader, so URIs handled
     * by this loader are fetched as streams through this repository's resolver.
     */
    @Override
    public com.bumptech.glide.load.model.ModelLoader createPresenter(com.bumptech.glide.load.model.MultiModelLoaderFactory loader) {
        return new com.bumptech.glide.load.model.UriLoader(this::newLoader);
    }

    /**
     * Every kind except 2 goes to the default case, sets the activity's resolver on the
     * contentResolver field through a new TimeUtils instance, and then falls through to case 2's
     * break; kind 2 only stores the resolver.
     */
    public CatalogRepository(Activity activity, int kindOfConstructorThis) {
        this(activity.getContentResolver());
        switch (kindOfConstructorThis) {
            default: {
                new TimeUtils().contentResolver = activity.getContentResolver();
            }
            case 2: break;
        }
    }

    static {
        thumbnailColumns = new String[] {"_data"};
    }

    public CatalogRepository() {
    }
}
