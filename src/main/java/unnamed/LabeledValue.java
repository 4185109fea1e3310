/*
 * Concrete LabeledValueBase whose constructor passes the label, value and text color straight
 * through.
 */
package unnamed;

public final class LabeledValue extends LabeledValueBase {

  public LabeledValue(String label, int value, int textColor) {
    super(label, value, textColor);
  }
}
