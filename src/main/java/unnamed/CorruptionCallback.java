package unnamed;

/**
 * Asked what to use instead when stored data turns out to be corrupt; returns the replacement
 * data.
 */
public interface CorruptionCallback {
    Object apply(androidx.datastore.core.CorruptionException error);
}
