/*
 * Repositions a PopupPositioner's popup on each scroll change in the observed view tree: the
 * location is recomputed, then the popup is moved there at its current size.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final PopupPositioner owner;

    public PopupScrollListener(PopupPositioner popupPositioner) {
        this.owner = popupPositioner;
    }

    @Override
    public final void onScrollChanged() {
        PopupPositioner popupPositioner = this.owner;
        PointF position = PopupPositioner.calculateLocation(popupPositioner);
        PopupWindow popupWindow = popupPositioner.popupWindow;
        // Coordinates are truncated to ints, so 12.7 becomes 12.
        popupWindow.update((int) position.x, (int) position.y, popupWindow.getWidth(), popupPositioner.popupWindow.getHeight());
    }
}
