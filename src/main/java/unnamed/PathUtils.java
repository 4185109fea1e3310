package unnamed;

/**
 * Path text for ffmpeg and the previews: quoting for ffmpeg's concat list, and a tidy local path.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The path made safe inside single quotes of an ffmpeg concat list: each ' becomes '\''.
     */
    public static String escape(String path) {
        return path.replace("'", "'\\''");
    }

    /** The local path with a file:// scheme dropped and repeated slashes folded into one. */
    public static String formatPath(String path) {
        String result = path.startsWith("file://") ? path.substring("file://".length()) : path;
        return result.replaceAll("/{2,}", "/");
    }
}
