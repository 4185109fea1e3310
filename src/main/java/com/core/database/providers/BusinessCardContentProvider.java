/*
 * Maps content URIs onto four SQLite tables through one UriMatcher whose codes encode both the
 * table and whether one row is meant. Because of that encoding, query, getType, update and delete
 * all pick TABLES[code / 2] and narrow the selection to the row id when the code is odd, while
 * insert accepts table URIs only. onCreate must run before the other methods, since each one reads
 * the helper it builds. Successful changes notify the URI they came through, and query cursors
 * watch that same URI.
 */
package com.core.database.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.DatabaseHelperHolder;

/**
 * The app's content provider over its SQLite database (DatabaseHelperHolder). One URI per table:
 * CONTENT_URI the user's designs (json_data, sample_video_json_data), SYNC_CATALOG_URI the catalogs
 * synced from the server (the home's category tabs), PURCHASE_ITEMS_URI purchased or unlocked items,
 * ADVERTISE_URI the in-house adverts. A URI with a row id appended addresses that row. Every change
 * is notified on the URI it was made through.
 */
public class BusinessCardContentProvider extends ContentProvider {
    public static final String AUTHORITY = "com.calnodor.animation.video.maker.provider.businesscard";

    /**
     * Each table URI is the authority followed by the table name; appending a numeric id gives the
     * row form that MATCHER registers with "/#".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + DatabaseHelperHolder.TABLE_DESIGN);
    public static final Uri SYNC_CATALOG_URI = Uri.parse("content://" + AUTHORITY + "/" + DatabaseHelperHolder.TABLE_SYNC_CATALOG);
    public static final Uri PURCHASE_ITEMS_URI = Uri.parse("content://" + AUTHORITY + "/" + DatabaseHelperHolder.TABLE_PURCHASE_ITEMS);
    public static final Uri ADVERTISE_URI = Uri.parse("content://" + AUTHORITY + "/" + DatabaseHelperHolder.TABLE_ADVERTISE);

    /**
     * A table's position here is the index baked into its match codes, so reordering this array
     * changes which table each code names.
     */
    private static final String[] TABLES = {
            DatabaseHelperHolder.TABLE_DESIGN,
            DatabaseHelperHolder.TABLE_SYNC_CATALOG,
            DatabaseHelperHolder.TABLE_PURCHASE_ITEMS,
            DatabaseHelperHolder.TABLE_ADVERTISE
    };

    /** Match codes: 2 * table index for the table, 2 * table index + 1 for one row of it. */
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < TABLES.length; i++) {
            // For index 2 (TABLE_PURCHASE_ITEMS) the bare table path gets code 4 and the table
            // path with an id gets code 5.
            MATCHER.addURI(AUTHORITY, TABLES[i], 2 * i);
            MATCHER.addURI(AUTHORITY, TABLES[i] + "/#", 2 * i + 1);
        }
    }

    /**
     * Built once in onCreate; every provider call then opens a readable or writable database from
     * it.
     */
    private DatabaseHelperHolder helper;

    @Override
    public boolean onCreate() {
        this.helper = new DatabaseHelperHolder(getContext());
        return true;
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        // Throwing here matters because NO_MATCH is -1, and -1 / 2 is 0 in Java, which would
        // silently address the first table.
        if (code == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    /** Adds "id = <row id>" to the selection when the URI names one row. */
    private static String selectionFor(Uri uri, int code, String selection) {
        // An even code is the whole table, so the caller's selection passes through unchanged,
        // null included.
        if (code % 2 == 0) {
            return selection;
        }
        String byId = "id = " + ContentUris.parseId(uri);
        // For row id 12 and selection "x = ?" this gives "id = 12 AND (x = ?)"; the parentheses
        // keep an OR in the caller's selection from escaping the id filter.
        return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
    }

    private void notifyChange(Uri uri) {
        // getContext() can be null before the provider is attached, so notification is skipped
        // then.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int code = match(uri);
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = db.query(TABLES[code / 2], projection, selectionFor(uri, code, selection), selectionArgs, null, null, sortOrder);
        if (getContext() != null) {
            // Registering the request URI lets this cursor see the notifications sent by the
            // change methods for that URI.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        int code = match(uri);
        // Code 5, for example, gives an item type ending in TABLES[2].
        String kind = code % 2 == 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/";
        return kind + "vnd." + AUTHORITY + "." + TABLES[code / 2];
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int code = match(uri);
        if (code % 2 != 0) {
            throw new IllegalArgumentException("Insert needs a table URI: " + uri);
        }
        long id = this.helper.getWritableDatabase().insert(TABLES[code / 2], null, values);
        // SQLiteDatabase.insert returns -1 on failure; null is returned then and no observer is
        // notified.
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        notifyChange(uri);
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = this.helper.getWritableDatabase().update(TABLES[code / 2], values, selectionFor(uri, code, selection), selectionArgs);
        // A count of 0 means nothing changed, so observers are not woken.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int code = match(uri);
        int count = this.helper.getWritableDatabase().delete(TABLES[code / 2], selectionFor(uri, code, selection), selectionArgs);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }
}
