package unnamed;

/**
 * Told when a file download is paused.
 */
public interface RequestEncoder {

    void onPause();
}
