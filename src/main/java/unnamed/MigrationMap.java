package unnamed;

import java.util.HashMap;
import java.util.TreeMap;

/**
 * The known migrations: for each start version, the migrations out of it keyed by end version.
 */
public final class MigrationMap {
    public final HashMap<Integer, TreeMap<Integer, androidx.room.migration.Migration>> versions = new HashMap<>();

}
