package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Queries a content provider through a held client, and releases the client when done.
 */
public interface QueryProvider {

    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
