/*
 * Defines the four-table SQLite schema and hands out a shared helper. Each constructor call stores
 * itself in a static field. getInstance returns that field without creating anything, so it yields
 * null until some helper has been built.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database behind BusinessCardContentProvider: the user's designs, the synced
 * catalogs, purchased or unlocked items and the in-house adverts. The last one created is the one
 * {@link #getInstance()} gives.
 */
public class DatabaseHelperHolder extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "business_card.db";
    /**
     * onCreate runs only when the database file is new, and onUpgrade is empty. Raising this
     * number therefore leaves existing tables unchanged.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_DESIGN = "tbl_my_design";
    public static final String TABLE_SYNC_CATALOG = "tbl_sync_catalog";
    public static final String TABLE_PURCHASE_ITEMS = "tbl_purchase_items";
    public static final String TABLE_ADVERTISE = "tbl_advertise";

    private static DatabaseHelperHolder instance;

    public DatabaseHelperHolder(Context context) {
        // The application context is used so the helper, which the static field holds, keeps no
        // activity alive.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
        // Each new helper replaces the shared instance. Earlier helpers keep working, but
        // getInstance no longer returns them.
        instance = this;
    }

    public static DatabaseHelperHolder getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table has an autoincrement id. Times are TEXT columns, and the is_* INTEGER columns
        // default to 0 when an insert omits them.
        db.execSQL("CREATE TABLE " + TABLE_DESIGN + " (id INTEGER PRIMARY KEY AUTOINCREMENT, json_data TEXT, "
                + "sample_video_json_data TEXT, created_time TEXT, updated_time TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_SYNC_CATALOG + " (id INTEGER PRIMARY KEY AUTOINCREMENT, sync_catalog_id INTEGER, "
                + "sync_catalog_name TEXT, is_offline INTEGER DEFAULT 0, offline_json TEXT, created_at TEXT, updated_time TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PURCHASE_ITEMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, sample_id INTEGER, "
                + "catalog_id INTEGER, item_type INTEGER, create_time TEXT, update_time TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_ADVERTISE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, adv_id INTEGER, adv_name TEXT, "
                + "adv_description TEXT, play_url TEXT, banner_image TEXT, logo_image TEXT, "
                + "is_banner_cache INTEGER DEFAULT 0, is_logo_cache INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
