package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** Holds a content resolver and checks whether a row exists in the app's provider. */
public final class ContentResolverHolder {
    public ContentResolver contentResolver;

    /** True when the table at uri has a row whose column equals id. */
    public boolean exists(Uri uri, String column, long id) {
        if (contentResolver == null) {
            return false;
        }
        Cursor cursor = contentResolver.query(uri, new String[]{column}, column + " = ?",
                new String[]{String.valueOf(id)}, null);
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
