/*
 * One-shot layout listeners that position a popup and its arrow once the popup content has been
 * measured. Mode 0 moves the popup window to PopupPositioner.calculateLocation, starts following
 * anchor scrolls and, when there is an arrow, registers arrowLayoutListener. Any other mode places
 * the arrow so it points at the anchor's centre. Each listener removes itself from the content
 * view's tree on its first call, so it runs once for each registration.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final int mode;
  public final PopupPositioner owner;

  public PopupPositionListener(PopupPositioner popupPositioner, int i) {
    this.mode = i;
    this.owner = popupPositioner;
  }

  @Override
  public final void onGlobalLayout() {
    switch (mode) {
    case 0:
      PopupPositioner popupPositioner = this.owner;
      // Removing first keeps this to a single run, even if later steps cause another layout pass.
      popupPositioner.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      ViewTreeObserver viewTreeObserver = popupPositioner.anchorView.getViewTreeObserver();
      if (viewTreeObserver != null) {
        viewTreeObserver.addOnScrollChangedListener(popupPositioner.scrollChangedListener);
      }
      if (popupPositioner.arrowView != null) {
        popupPositioner.contentView.getViewTreeObserver().addOnGlobalLayoutListener(popupPositioner.arrowLayoutListener);
      }
      PointF location = PopupPositioner.calculateLocation(popupPositioner);
      PopupWindow popupWindow = popupPositioner.popupWindow;
      // With clipping on, the window stays within the screen when the computed location would push
      // it partly off.
      popupWindow.setClippingEnabled(true);
      // Only the position changes; the current width and height are passed back unchanged.
      popupWindow.update((int) location.x, (int) location.y, popupWindow.getWidth(), popupWindow.getHeight());
      break;
    default:
      PopupPositioner popupPositioner2 = this.owner;
      popupPositioner2.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

      RectF anchorRect = ErrorMessages.getRectOnScreen(popupPositioner2.anchorView);
      RectF contentRect = ErrorMessages.getRectOnScreen(popupPositioner2.contentView);
      int gravity = popupPositioner2.gravity;
      float arrowX;
      float arrowY;
      // Gravity.isVertical is true for top or bottom placement, where the arrow slides along x;
      // otherwise it slides along y.
      if (Gravity.isVertical(gravity)) {
        float paddingLeft = popupPositioner2.contentView.getPaddingLeft();
        Resources system = Resources.getSystem();
        float density = system.getDisplayMetrics().density;
        // The margin is the content padding plus 2 dp, converted with the system display density.
        float minX = paddingLeft + (2.0f * density);
        // Centres the arrow on the anchor, relative to the content's left edge. Example: content
        // width 300, arrow 20, content centre 500, anchor centre 420, margin 12 gives
        // 150-10-80=60, which stays. An anchor centre of 700 gives 340, and 340+20+12 exceeds 300,
        // so the arrow is clamped to 268.
        arrowX = (((contentRect.width() / 2.0f)
            - (popupPositioner2.arrowView.getWidth() / 2.0f))
            - (contentRect.centerX()
            - anchorRect.centerX()));
        if (arrowX > minX) {
          // Keep the arrow inside the content bounds
          if ((arrowX + ((float) popupPositioner2.arrowView.getWidth())) + minX > contentRect.width()) {
            arrowX = (contentRect.width() - ((float) popupPositioner2.arrowView.getWidth())) - minX;
          }
        } else {
          arrowX = minX;
        }
        arrowY = (float) popupPositioner2.arrowView.getTop();
        // 48 is Gravity.TOP: the arrow moves 1 px up for top and 1 px down for bottom.
        if (gravity == 48) {
          arrowY += -1.0f;
        } else {
          arrowY += 1.0f;
        }
      } else {
        float paddingTop = popupPositioner2.contentView.getPaddingTop();
        Resources system2 = Resources.getSystem();
        float density2 = system2.getDisplayMetrics().density;
        float minY = paddingTop + (density2 * 2.0f);
        // Same centring and clamping as the vertical case, but along y, using height and top
        // padding.
        float height = (((contentRect.height() / 2.0f) - (popupPositioner2.arrowView.getHeight() / 2.0f)) - (contentRect.centerY() - anchorRect.centerY()));
        if (height > minY) {
          if ((height + ((float) popupPositioner2.arrowView.getHeight())) + minY > contentRect.height()) {
            height = (contentRect.height() - ((float) popupPositioner2.arrowView.getHeight())) - minY;
          }
        } else {
          height = minY;
        }
        float left = (float) popupPositioner2.arrowView.getLeft();
        // 3 is Gravity.LEFT: the arrow moves 1 px left for left and 1 px right otherwise.
        if (gravity == 3) {
          left += -1.0f;
        } else {
          left += 1.0f;
        }
        arrowX = left;
        arrowY = height;
      }
      popupPositioner2.arrowView.setX(arrowX);
      popupPositioner2.arrowView.setY(arrowY);
      break;
    }
  }
}
