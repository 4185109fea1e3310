package unnamed;

public final class NameFormatOptions {

    public static final NameFormatOptions DEFAULT;
    public int variant;
    public boolean prefixed = true;
    public boolean quoted = true;
    public boolean nullable = false;
    public boolean primitive = false;

    static {
        NameFormatOptions options = new NameFormatOptions();
        options.prefixed = true;
        options.quoted = false;
        options.nullable = false;
        options.primitive = true;
        DEFAULT = new NameFormatOptions();
        DEFAULT.prefixed = true;
        DEFAULT.quoted = true;
        DEFAULT.nullable = false;
        DEFAULT.primitive = false;
        options.variant = 1;
        NameFormatOptions options2 = new NameFormatOptions();
        options2.prefixed = false;
        options2.quoted = true;
        options2.nullable = true;
        options2.primitive = false;
        options2.variant = 2;
    }

    /**
     * A null class gives "ANONYMOUS". Compact form drops the package: "java.util.Map$Entry"
     * becomes "Map.Entry", and the full form becomes "java.util.Map.Entry".
     */
    public static String formatName(String str, Class<?> cls, boolean compact) {
        String str2;
        if (cls == null) {
            return "ANONYMOUS";
        } else if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            // For arrays `str` is ignored; the name is built from the component type, adding "[]"
            // once per dimension, so int[][] gives "int[][]".
            str2 = new StringBuffer().append(formatName(componentType.getName(), componentType, compact)).
                    append("[]").toString();
        } else if (compact) {
            int i = str.lastIndexOf('.');
            if (i != -1) {
                str = str.substring(i + 1);
            }
            return str.replace('$', '.');
        } else {
            return str.replace('$', '.');
        }
        return str2;
    }
}
