/*
 * Array helpers: copyInto copies a slice from one array into another, and toList picks a shared
 * empty list, a one-element list or a fresh ArrayList copy, depending on the array's length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ArrayUtilsKt extends FileUtils3 {
    public static void copyInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(source, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNull(destination, "destination");
        // Copies endIndex minus startIndex elements. For example, start 2 and end 5 copy three
        // elements, placed from destinationOffset on.
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static List toList(Object[] source) {
        switch (source.length) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return CoroutineLauncher.listOf(source[0]);
            default:
                return new ArrayList<>(new ArrayAsCollection(source, false));
        }
    }
}
