/*
 * Sets all four edges of a view in one call through setLeftTopRightBottom.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundsHelper {
    public static void setBounds(View view, int l, int t, int r, int b) {
        view.setLeftTopRightBottom(l, t, r, b);
    }
}
