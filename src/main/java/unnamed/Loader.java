package unnamed;

/** Sends the user's feedback text (feedback dialog) to where the implementer delivers it. */
public interface Loader {
    void sendFeedback(String message);
}
