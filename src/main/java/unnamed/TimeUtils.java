package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time stamps for the provider's created/updated columns ("yyyy-MM-dd HH:mm:ss", which sorts as
 * text) and a check whether the provider holds a row with a given id.
 */
public final class TimeUtils {

    public ContentResolver contentResolver;

    public TimeUtils() {
    }

    public TimeUtils(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    /** The current local time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    public static String now() {
        return getCurrentTime();
    }

    /** True when the table at uri has a row whose column equals value. */
    public boolean isRecordExist(Uri uri, String column, long value) {
        Cursor cursor = null;
        try {
            cursor = this.contentResolver.query(uri, new String[]{column}, column + " = ?", new String[]{String.valueOf(value)}, null);
            return cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public boolean containsRecord(Uri uri, String column, long value) {
        return isRecordExist(uri, column, value);
    }

    public boolean rowExists(Uri uri, String column, long value) {
        return isRecordExist(uri, column, value);
    }
}
