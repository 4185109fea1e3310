package unnamed;

/**
 * Receives the outcome of an asynchronous task: its result, or the exception it failed with.
 * Listeners that only care about one of the two leave the other as it is.
 */
public interface ResultListener {
    default void onResult(Object result) {
    }

    default void onError(Exception error) {
    }
}
