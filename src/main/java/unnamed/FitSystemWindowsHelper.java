package unnamed;

import java.lang.reflect.Method;

/**
 * Cached reflective lookup of View.computeFitSystemWindows, used below API 29 to work out the
 * system window insets of the editor's panel. initialized is set once the lookup was tried;
 * computeMethod stays null when the method is missing.
 */
public final class FitSystemWindowsHelper {

    public static boolean initialized;
    public static Method computeMethod;

    private FitSystemWindowsHelper() {
    }
}
