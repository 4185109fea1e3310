package unnamed;

/**
 * Told when a file download is cancelled.
 */
public interface ResultHolder {

    void onCancel();
}
