/*
 * Small java.util helpers; each method returns a new mutable collection that the caller owns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Small collection helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static <T> ArrayList<T> newList() {
        return new ArrayList<>();
    }

    public static <T> List<T> listOf(T[] items) {
        // Copied into an ArrayList, so the result can grow, unlike the fixed-size view
        // Arrays.asList returns.
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The distinct items in their first order. */
    public static <T> Set<T> toSet(Iterable<T> items) {
        Set<T> set = new LinkedHashSet<>();
        for (T item : items) {
            set.add(item);
        }
        return set;
    }
}
