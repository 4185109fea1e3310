package unnamed;

/**
 * Holds the one message the editor shows as a toast when asked to (EditorFragment.onShowMessage).
 */
public final class MessageStore {
    private static MessageStore instance;

    public String message = "";

    public static MessageStore getInstance() {
        if (instance == null) {
            instance = new MessageStore();
        }
        return instance;
    }
}
