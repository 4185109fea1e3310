package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * String and list building helpers, and a one-line debug log tagged with a class name.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /** Appends first and second to builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** A new builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    @SafeVarargs
    public static <T> ArrayList<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Logs message under the class's simple name. */
    public static void log(Class<?> source, String message) {
        Log.d(source.getSimpleName(), message);
    }
}
