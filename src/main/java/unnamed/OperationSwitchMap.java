/*
 * Sized to the number of MergeMode constants and filled at class load with case numbers 1 to 5,
 * keyed by ordinal; a constant not listed keeps 0. Each NoSuchFieldError catch lets the table
 * still build if that constant is absent at run time.
 */
package unnamed;

// Maps each merge mode to its switch case index.
public abstract class OperationSwitchMap {
    public static final int[] $SwitchMap$unnamed$MergeMode = new int[MergeMode.values().length];

    static {
        try {
            $SwitchMap$unnamed$MergeMode[MergeMode.MERGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MergeMode[MergeMode.ADD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MergeMode[MergeMode.SUBTRACT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MergeMode[MergeMode.INTERSECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MergeMode[MergeMode.EXCLUDE_INTERSECTIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
