package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/**
 * API 29+ way of computing the system window insets a view must fit inside (the reflective
 * FitSystemWindowsHelper path covers older platforms).
 */
public final class InsetsHelper {

    private InsetsHelper() {
    }

    /**
     * Replaces insets with the part of them the view consumes and writes the part left for its
     * children into localInsets.
     */
    public static void computeInsets(View view, Rect insets, Rect localInsets) {
        WindowInsets windowInsets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(insets)).build();
        Insets result = view.computeSystemWindowInsets(windowInsets, localInsets).getSystemWindowInsets();
        insets.set(result.left, result.top, result.right, result.bottom);
    }
}
