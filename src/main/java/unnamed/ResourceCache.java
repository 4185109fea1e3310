package unnamed;

/**
 * Owner of a keyed cache of loaded resources; CardMediaHelper kind 18 keeps its map for it.
 */
public interface ResourceCache {
}
