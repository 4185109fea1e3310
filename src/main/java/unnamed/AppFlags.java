package unnamed;

/**
 * A process-wide flag read when the search tab class loads; 0 until something sets it.
 */
public final class AppFlags {
    public static int flag;

    private AppFlags() {
    }
}
