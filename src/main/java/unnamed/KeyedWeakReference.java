/*
 * Weak reference to a ResourceHolder2, registered with a reference queue, that also carries a key.
 * When the holder is cacheable and retention is requested, it keeps a strong reference to the
 * holder's resource, so the resource stays reachable after the holder itself is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakReference extends WeakReference<ResourceHolder2> {

    public Resource resource;
    public final boolean isCacheable;
    public final DigestUpdater key;

    public KeyedWeakReference(
            final DigestUpdater key,
            final ResourceHolder2 refer,
            final ReferenceQueue<? super ResourceHolder2> queue,
            final boolean isCached) {
        // The referent is registered first. A null refer fails later, at the cacheable read.
        super(refer, queue);

        Checks.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Resource resource;
        // The resource is only kept when the holder is cacheable and retention was requested
        if (refer.cacheable && isCached) {
            resource = refer.resource;
            Checks.checkNotNull(resource, "Argument must not be null");
        } else {
            resource = null;
        }
        this.resource = resource;
        // Copied from the holder, so it stays readable after the weak referent is cleared.
        isCacheable = refer.cacheable;
    }
}
