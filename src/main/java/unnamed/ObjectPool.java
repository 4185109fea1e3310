package unnamed;

import java.util.ArrayDeque;

/**
 * Keeps released write locks for reuse, up to maxSize of them; obtain returns a kept lock or a new
 * one.
 */
public final class ObjectPool {
    public final int maxSize;
    private final ArrayDeque<WriteLock> pool = new ArrayDeque<>();

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public WriteLock obtain() {
        WriteLock writeLock;
        synchronized (pool) {
            writeLock = pool.poll();
        }
        return writeLock != null ? writeLock : new WriteLock();
    }

    public void offer(WriteLock writeLock) {
        synchronized (pool) {
            if (pool.size() < maxSize) {
                pool.offer(writeLock);
            }
        }
    }
}
