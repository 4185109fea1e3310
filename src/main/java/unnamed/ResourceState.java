/*
 * Holds a loaded flag that starts false, a StateLock built with 0, and an untyped HashMap cache
 * that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class ResourceState {

    public boolean loaded = false;
    public final StateLock lock;
    public final HashMap cache;

    public ResourceState() {
        this.lock = new StateLock(0);
        this.cache = new HashMap();
    }

}
