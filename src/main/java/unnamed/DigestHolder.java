package unnamed;

/**
 * Gives the hex digest cache key of a key source, and posts a recording's result back to the UI
 * thread.
 */
public interface DigestHolder {
    String getCachedDigest(DigestUpdater digestUpdater);

    void postToUi(SaveRecordingListener listener);
}
