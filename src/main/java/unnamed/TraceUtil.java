package unnamed;

/**
 * trace() is a log line whose message the release build stripped; it does nothing.
 */
public final class TraceUtil {

    private TraceUtil() {
    }

    public static void trace() {
    }
}
