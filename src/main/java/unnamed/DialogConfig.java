package unnamed;

/**
 * Process-wide settings of the confirm dialogs, fetched once through getInstance.
 */
public final class DialogConfig {

    private static DialogConfig instance;

    private DialogConfig() {
    }

    public static synchronized DialogConfig getInstance() {
        if (instance == null) {
            instance = new DialogConfig();
        }
        return instance;
    }
}
