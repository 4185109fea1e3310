package unnamed;

/**
 * Settings the editor shares through static fields: the default orientation of a design
 * (1 portrait, Configuration.ORIENTATION_PORTRAIT, as the pickers and previews read it), the length of the rendered video in milliseconds, the duration of the Lottie
 * animation, and whether a save is in progress.
 */
public final class EditorSettings {
    public static int defaultOrientation = 1;
    public static long videoDuration = 10000L;
    public static long animDuration = 1000L;
    public static boolean isSaving = false;

    private EditorSettings() {
    }
}
