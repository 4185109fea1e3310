/*
 * Static wrappers over a Guava SortedSetMultimap's get, removeAll and replaceValues, each offered
 * twice with Collection or Set as the declared return type; both methods of a pair make the same
 * call and return the same object. The get result is a live view of the key's values and is empty,
 * not null, for an absent key.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedSetMultimapHelper {
    public static Collection getValues(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    public static Set getValueSet(SortedSetMultimap multimap, Object key) {
        return multimap.get(key);
    }

    public static Collection removeValues(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    public static Set removeValueSet(SortedSetMultimap multimap, Object key) {
        return multimap.removeAll(key);
    }

    public static Collection replaceValues(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }

    public static Set replaceValueSet(SortedSetMultimap multimap, Object key, Iterable values) {
        return multimap.replaceValues(key, values);
    }
}
