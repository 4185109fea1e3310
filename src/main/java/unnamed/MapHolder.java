/*
 * Holds one empty HashMap created at construction; type 1 and every other value produce the same
 * kind of map.
 */
package unnamed;

import java.util.HashMap;

public final class MapHolder {
    public final HashMap map;

    public MapHolder(int type) {
        switch (type) {
            case 1:
                this.map = new HashMap<>();
                return;
            default:
                this.map = new HashMap<>();
                return;
        }
    }
}
