package unnamed;

/**
 * Version of the app's shared library code, read once at start.
 */
public final class LibraryVersion {

    public static final int versionCode = 1;

    private LibraryVersion() {
    }
}
