package unnamed;

/**
 * Told when the text of a focused input changes.
 */
public interface FocusHandler {
    void onTextChanged(String text);
}
