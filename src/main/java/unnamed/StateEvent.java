package unnamed;

/**
 * Download progress: bytes received so far and the total size.
 */
public final class StateEvent {

    public long currentBytes;
    public long totalBytes;

    public StateEvent(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + this.currentBytes + ", totalBytes=" + this.totalBytes + '}';
    }
}
