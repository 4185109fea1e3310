/*
 * Builds a table from each TextAlignment ordinal to a small case number for switch statements:
 * LEFT_ALIGN gives 1, RIGHT_ALIGN 2, CENTER 3, and any other constant keeps 0.
 */
package unnamed;

/** Maps {@link TextAlignment} values to switch indexes. */
public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$unnamed$TextAlignment = new int[TextAlignment.values().length];

    static {
        // Each entry has its own guard, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0.
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.LEFT_ALIGN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.RIGHT_ALIGN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TextAlignment[TextAlignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
