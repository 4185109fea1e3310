package unnamed;

/**
 * How a background work ended.
 */
public enum WorkResult {
    SUCCESS,
    FAILURE,
    RETRY
}
