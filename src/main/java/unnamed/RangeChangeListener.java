package unnamed;

/**
 * Marks a callback told about changes of a selected range (trim bars, sliders).
 */
public interface RangeChangeListener {
}
