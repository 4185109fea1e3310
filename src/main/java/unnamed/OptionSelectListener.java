package unnamed;

/**
 * Told which row of an options dialog was tapped: its index and its value.
 */
public interface OptionSelectListener {
    void onOptionSelected(int which, Object value);
}
