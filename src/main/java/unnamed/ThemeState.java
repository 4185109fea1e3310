package unnamed;

/**
 * A night mode of the app (an AppCompatDelegate MODE_NIGHT_* value).
 */
public final class ThemeState {

    public final int nightMode;

    public ThemeState(int nightMode) {
        this.nightMode = nightMode;
    }
}
