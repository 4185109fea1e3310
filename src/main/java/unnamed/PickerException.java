package unnamed;

/**
 * Thrown when a picker cannot be started (no activity to answer the intent, no output file for
 * the camera, ...). The message is shown to the user through the picker's callback.
 */
public class PickerException extends Exception {
    public PickerException(String message) {
        super(message);
    }

    public PickerException(Throwable cause) {
        super(cause);
    }
}
