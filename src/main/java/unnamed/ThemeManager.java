package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the app's night mode. ATMApplication picks 2 (night, preference "set_theme" on) or
 * 1 (day).
 */
public final class ThemeManager {

    /** The mode in force before the app applies its own: follow the system. */
    public static final ThemeState defaultState = new ThemeState(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    private ThemeManager() {
    }

    public static void applyNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
