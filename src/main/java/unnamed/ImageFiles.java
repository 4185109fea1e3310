package unnamed;

/**
 * Paths of the stock images saved on the device, as the preview screen passes them on: a file
 * path becomes a file:// URI (the form the cropper and the editor take).
 */
public final class ImageFiles {
    /** How the saved image is handed on; the preview always passes file URIs. */
    public static int mode = 0;

    private ImageFiles() {
    }

    public static String buildPath(String path) {
        return "file://" + path;
    }
}
