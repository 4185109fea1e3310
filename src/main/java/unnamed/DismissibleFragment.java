package unnamed;

/**
 * A screen part with a close button: close() takes it away.
 */
public interface DismissibleFragment {
    void close();
}
