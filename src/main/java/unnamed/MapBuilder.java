package unnamed;

import java.util.HashMap;

/**
 * Collects entries for a map that is then copied into an unmodifiable one (MultiTypeHandler
 * kind 19).
 */
public final class MapBuilder {
    public final HashMap map = new HashMap();
}
