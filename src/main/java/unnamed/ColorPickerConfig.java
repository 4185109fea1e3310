package unnamed;

/**
 * Settings of the colour picker shared by its screens: whether the user has premium, which
 * unlocks the premium gradients. The app sets isPurchased from its own premium state.
 */
public final class ColorPickerConfig {
    private static ColorPickerConfig instance;

    public boolean isPurchased = false;

    /** The colours JSON (colors.json) the editor reads ahead for the pickers. */
    public String data;

    private ColorPickerConfig() {
    }

    public static synchronized ColorPickerConfig getInstance() {
        if (instance == null) {
            instance = new ColorPickerConfig();
        }
        return instance;
    }
}
