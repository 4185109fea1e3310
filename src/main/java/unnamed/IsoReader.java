package unnamed;

import java.io.File;

/**
 * Static helpers of the in-house advert code and the file downloader: log() and debug() stand
 * where the adverts' trace lines were (they write nothing), tempPath is where a download is
 * written until it is complete.
 */
public final class IsoReader {

    private IsoReader() {
    }

    /** Starting values of a ConfigEntry made by PlatformHelper's no-argument form; none is set. */
    public static Object defaultPrimary;
    public static Object defaultSecondary;

    /** Trace point of the advert sync response. */
    public static void log() {
    }

    /** Trace point of the advert sync and banner caching. */
    public static void debug() {
    }

    /** The file a download into folder/fileName is written to until it completes. */
    public static String tempPath(String folder, String fileName) {
        return folder + File.separator + fileName + ".temp";
    }

    /**
     * A value taken from source on the first get() and kept after. size is the caller's size
     * hint (MultiPurposeHolder passes 150); the value itself needs none.
     */
    public static com.bumptech.glide.util.GlideSuppliers.GlideSupplier<Object> lazy(int size, SnapshotSource source) {
        return com.bumptech.glide.util.GlideSuppliers.memorize(source::snapshot);
    }
}
