package unnamed;

/**
 * Receives one text result, delivered on the main thread.
 */
public interface TextResultListener {
    void onResult(String result);
}
