package unnamed;

/**
 * Work that can be called off before it finishes.
 */
public interface Closeable2 {
    void cancel();

    void onCancel();
}
