package unnamed;

import java.util.Arrays;
import java.util.HashSet;

public abstract class SetHolder {
    /**
     * The set is built once at class load from Constants3.ENTRIES, and duplicate entries collapse
     * into one.
     */
    public static final HashSet VALUES = new HashSet<>(Arrays.asList(Constants3.ENTRIES.asArray()));
}
