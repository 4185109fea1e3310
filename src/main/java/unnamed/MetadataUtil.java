/*
 * Metadata entry helpers that ignore their arguments: both getters return null and
 * populateMetadata leaves the builder unchanged, so callers must handle null.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public abstract class MetadataUtil {

    public static Format getEntryFormat(Metadata.Entry entry) {
        return null;
    }

    public static byte[] getEntryData(Metadata.Entry entry) {
        return null;
    }

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }
}
