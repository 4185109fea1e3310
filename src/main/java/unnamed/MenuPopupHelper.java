/*
 * Builds, configures and shows a menu popup for a MenuBuilder anchored to a view. getPopup creates
 * the popup once, choosing a cascading or standard variant from the screen's smaller side, and
 * copies the stored anchor, callback, icon flag and gravity into it. Changes made to those fields
 * afterward do not reach a popup that is already built. showAt positions and shows the popup.
 * dismiss drops it, so the next getPopup builds a fresh one, and then informs dismissListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import androidx.appcompat.view.menu.MenuBuilder;

public class MenuPopupHelper {
   public PopupWindow.OnDismissListener dismissListener;
   public MenuPopup popup;
   public final Context context;
   public View anchorView;
   public int gravity = 8388611;
   public final MenuBuilder menu;
   public final DismissListener internalDismissListener = new DismissListener(this, 0);
   public final boolean overlapAnchor;
   public final int popupStyleAttr;
   public final int popupStyleRes;
   public CompatProvider presenterCallback;
   public boolean forceShowIcon;

   public MenuPopupHelper(int popupStyleAttr, int popupStyleRes, MenuBuilder menu, Context context, View view, boolean overlapAnchor) {
      this.context = context;
      this.menu = menu;
      this.anchorView = view;
      this.overlapAnchor = overlapAnchor;
      this.popupStyleAttr = popupStyleAttr;
      this.popupStyleRes = popupStyleRes;
   }

   public final MenuPopup getPopup() {
      if (this.popup == null) {
         Context context = this.context;
         // getRealSize includes the system bars, so the test uses the full screen: on a 1080x2400
         // screen the smaller side, 1080 px, is compared against the cascading-menu minimum width
         // resource in pixels.
         Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
         Point size = new Point();
         display.getRealSize(size);
         int width = size.x;
         int height = size.y;
         MenuPopup created;
         if (Math.min(width, height) >= context.getResources().getDimensionPixelSize(AppCompatDimens.abc_cascading_menus_min_smallest_width)) {
            created = new CascadingMenuPopup(this.context, this.anchorView, this.popupStyleAttr, this.popupStyleRes, this.overlapAnchor);
         } else {
            created = new StandardMenuPopup(this.popupStyleAttr, this.popupStyleRes, this.menu, this.context, this.anchorView, this.overlapAnchor);
         }

         created.addMenu(this.menu);
         created.setOnDismissListener(this.internalDismissListener);
         created.setAnchorView(this.anchorView);
         created.setCallback(this.presenterCallback);
         created.setForceShowIcon(this.forceShowIcon);
         created.setGravity(this.gravity);
         this.popup = created;
      }

      return this.popup;
   }

   public final boolean isShowing() {
      ShowableListMenu current = this.popup;
      boolean showing;
      if (current != null && current.isShowing()) {
         showing = true;
      } else {
         showing = false;
      }

      return showing;
   }

   public void dismiss() {
      // Clearing the reference first means isShowing reports false and getPopup rebuilds, even
      // when the listener inspects this helper.
      this.popup = null;
      PopupWindow.OnDismissListener listener = this.dismissListener;
      if (listener != null) {
         listener.onDismiss();
      }

   }

   public final void showAt(int x, int y, boolean useOffsets, boolean showTitle) {
      MenuPopup current = this.getPopup();
      current.setShowTitle(showTitle);
      int offsetX;
      if (useOffsets) {
         // Start/end gravity is resolved against the anchor's layout direction and masked to its
         // horizontal bits. When it comes out as right (5), the x offset moves left by the
         // anchor's width, so x=100 with a 300 px anchor gives -200.
         int horizontalGravity = Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7;
         offsetX = x;
         if (horizontalGravity == 5) {
            offsetX = x - this.anchorView.getWidth();
         }

         current.setHorizontalOffset(offsetX);
         current.setVerticalOffset(y);
         // Touch area of 48dp centered on the show position
         int halfSize = (int)(this.context.getResources().getDisplayMetrics().density * 48.0F / 2.0F);
         // At density 2.0 halfSize is 48 px, so offsetX 100 and y 50 give the epicenter rectangle
         // (52, 2, 148, 98).
         current.epicenterBounds = new Rect(offsetX - halfSize, y - halfSize, offsetX + halfSize, y + halfSize);
      }

      current.show();
   }
}
