/*
 * Closeable source of a writable database, with a switch for write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    void setWriteAheadLoggingEnabled(boolean enabled);

    WritableDatabase getWritableDatabase();
}
