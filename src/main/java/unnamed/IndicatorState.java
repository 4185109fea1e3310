/*
 * Plain holder for an indicator's label, numeric value and min/max flags; toString prints the
 * label and both flags but not the value.
 */
package unnamed;

public final class IndicatorState {
    public String indicatorText;
    public float indicatorValue;
    public boolean isMax;
    public boolean isMin;

    @Override
    public final String toString() {
        return "indicatorText: " + indicatorText + " ,isMin: " + isMin + " ,isMax: " + isMax;
    }
}
