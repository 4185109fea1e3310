/*
 * Holds one process-wide, thread-safe raw map in a static field.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentRegistry {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
