/*
 * Forwards a hotspot position to View.drawableHotspotChanged on the given view.
 */
package unnamed;

import android.view.View;

public abstract class DrawableHotspotHelper {
    public static void setHotspot(View view, float x, float y) {
        view.drawableHotspotChanged(x, y);
    }
}
