package unnamed;

/**
 * Small string builders of the premium sheet and export dialog (log lines, "50%" labels, export
 * file paths).
 */
public final class StringHelper {

    private StringHelper() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** Appends the three parts to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** Appends the number and the suffix, e.g. 50 and "%" give "50%". */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
