package unnamed;

/**
 * Told the outcome of a billing query: the result code and the details that came with it (empty
 * when the query failed). Implementers that never run such a query keep the empty default.
 */
public interface Listener {
    default void onResult(Object result, Object details) {
    }
}
