/*
 * Enumerates five places a loaded resource can be found or stored.
 */
package unnamed;

public enum CacheLocation {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;

    CacheLocation() {
    }
}
