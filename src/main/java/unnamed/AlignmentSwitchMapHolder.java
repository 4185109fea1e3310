/*
 * Builds a table from Alignment ordinals to the case numbers 1, 2 and 3, so switch statements can
 * branch on plain ints.
 */
package unnamed;

public abstract class AlignmentSwitchMapHolder {
    // Maps Alignment constants to switch case indices
    public static final int[] $SwitchMap$unnamed$Alignment = new int[Alignment.values().length];

    static {
        try {
            // Each entry sits in its own try block, so a constant missing at run time leaves only
            // its own slot at 0.
            $SwitchMap$unnamed$Alignment[Alignment.LEFT_ALIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.RIGHT_ALIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
