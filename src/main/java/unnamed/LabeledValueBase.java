package unnamed;

/**
 * A value shown with a label in a given text colour.
 */
public abstract class LabeledValueBase {
    public final String label;
    public final int value;
    public final int textColor;

    public LabeledValueBase(String label, int value, int textColor) {
        this.label = label;
        this.value = value;
        this.textColor = textColor;
    }
}
