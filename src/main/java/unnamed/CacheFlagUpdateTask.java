package unnamed;

import android.content.ContentValues;

/**
 * Records in tbl_advertise that an in-house advert's image is now in the image cache: mode 0 the
 * banner (is_banner_cache), mode 1 the logo (is_logo_cache). Runs off the main thread.
 */
public final class CacheFlagUpdateTask implements Runnable {
    public final DatabaseHelperHolder database;
    public final AppItem item;
    public final int mode;

    public CacheFlagUpdateTask(DatabaseHelperHolder database, AppItem item, int mode) {
        this.database = database;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public void run() {
        ContentValues values = new ContentValues();
        values.put(mode == 0 ? "is_banner_cache" : "is_logo_cache", 1);
        database.getWritableDatabase().update(DatabaseHelperHolder.TABLE_ADVERTISE, values, "adv_id = ?",
                new String[]{String.valueOf(item.getAdsId())});
    }
}
