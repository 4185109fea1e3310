/*
 * Holds name formatting flags with a shared DEFAULT instance and turns a class into a readable
 * name.
 */
package unnamed;

public final class NameFormatOptions {

    public static final NameFormatOptions DEFAULT;
    public int variant;
    public boolean prefixed = true;
    public boolean quoted = true;
    public boolean nullable = false;
    public boolean primitive = false;

    static {
        NameFormatOptions variant1Options = new NameFormatOptions();
        variant1Options.prefixed = true;
        variant1Options.quoted = false;
        variant1Options.nullable = false;
        variant1Options.primitive = true;
        // DEFAULT keeps prefixed and quoted on and nullable and primitive off, the same as the
        // field initializers.
        DEFAULT = new NameFormatOptions();
        DEFAULT.prefixed = true;
        DEFAULT.quoted = true;
        DEFAULT.nullable = false;
        DEFAULT.primitive = false;
        variant1Options.variant = 1;
        NameFormatOptions variant2Options = new NameFormatOptions();
        variant2Options.prefixed = false;
        variant2Options.quoted = true;
        variant2Options.nullable = true;
        variant2Options.primitive = false;
        variant2Options.variant = 2;
    }

    public static String formatName(String name, Class<?> cls, boolean compact) {
        String arrayName;
        // A null class gives "ANONYMOUS" whatever the name.
        if (cls == null) {
            return "ANONYMOUS";
        } else if (cls.isArray()) {
            // Compact is passed down, so a compact String[] gives "String[]".
            Class<?> componentType = cls.getComponentType();
            // For arrays `name` is ignored; the name is built from the component type, adding "[]"
            // once per dimension, so int[][] gives "int[][]".
            arrayName = new StringBuffer().append(formatName(componentType.getName(), componentType, compact)).
                    append("[]").toString();
        } else if (compact) {
            // Compact form drops everything up to the last dot, then turns '$' into '.'. So
            // "java.util.Map$Entry" becomes "Map.Entry", and the full form becomes
            // "java.util.Map.Entry". The name must be non-null here.
            int lastDot = name.lastIndexOf('.');
            if (lastDot != -1) {
                name = name.substring(lastDot + 1);
            }
            return name.replace('$', '.');
        } else {
            return name.replace('$', '.');
        }
        return arrayName;
    }
}
