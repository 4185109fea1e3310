package unnamed;

/**
 * Told how a file download ended: onReady when the file is complete, onResponse (also reached
 * through onError) with the error when it failed.
 */
public interface PreviewCallback {
    default void onReady() {
    }

    default void onResponse(ErrorResponse error) {
    }

    default void onError(ErrorResponse error) {
        onResponse(error);
    }
}
