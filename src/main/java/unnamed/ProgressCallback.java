package unnamed;

/**
 * Told how a long job is getting on (percent done).
 */
public interface ProgressCallback {
    default void onProgressUpdate(int percent) {
    }
}
