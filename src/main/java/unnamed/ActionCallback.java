package unnamed;

/**
 * Told how a media request ended in failure: the server's error response, or the exception that
 * stopped it. Implementers that only handle one of them keep the other empty default.
 */
public interface ActionCallback {
    default void onErrorResponse(ErrorResponse error) {
    }

    default void onException(Exception exc) {
    }
}
