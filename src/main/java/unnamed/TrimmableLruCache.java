/*
 * Size-bounded cache whose entries report their own size. Removed values are handed back to a
 * recycler, and the cache shrinks itself when given memory-trim levels.
 */
package unnamed;

public final class TrimmableLruCache
extends SizedCacheBase {
    public EntryListener listener;

    @Override
    public final int sizeOf(Object object) {
        object = (CachedValue)object;
        // A null value counts as size 1 rather than 0.
        if (object == null) {
            return 1;
        }
        return ((CachedValue)object).getSize();
    }

    @Override
    public final void onEntryRemoved(Object key, Object value) {
        key = (DigestUpdater)key;
        value = (CachedValue)value;
        // Removed values reach the recycler only when a listener is set, and the listener must be
        // a CacheHolder or the cast throws.
        if (this.listener != null && value != null) {
            ((CacheHolder)this.listener).recycler.recycle((CachedValue)value, true);
        }
    }

    public final void trimMemory(int level) {
        // Level 40 or higher empties the cache. Levels 20 to 39, or exactly 15, halve it, so a max
        // of 1000 trims to 500. Other levels do nothing.
        if (level >= 40) {
            this.trimToSize(0L);
        } else if (level >= 20 || level == 15) {
            long maxSize;
            // maxSize is read under the cache's lock.
            synchronized (this) {
                maxSize = this.maxSize;
            }
            this.trimToSize(maxSize / 2L);
        }
    }

    public TrimmableLruCache(long maxSize) {
        super(maxSize);
    }
}
