package unnamed;

/**
 * Receives the progress lines of the native library lookup (a format and its arguments).
 */
public interface LibraryLogger {

    void log(String format, Object[] args);
}
