package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The overflow menu's popup: shown from the anchor (the overflow button) with the menu's items.
 */
public final class OverflowPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public View anchorView;
    public PopupMenu popup;

    public OverflowPopupHelper(Context context, MenuBuilder menu, View anchorView) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
    }

    public final boolean isShowing() {
        return popup != null;
    }

    /**
     * Shows the menu's visible items below the anchor (the offsets and flags of the original
     * placement are not needed by a platform popup menu).
     */
    public final void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        popup = new PopupMenu(context, anchorView, Gravity.END);
        for (int i = 0; i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                popup.getMenu().add(item.getGroupId(), item.getItemId(), item.getOrder(), item.getTitle());
            }
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(android.view.MenuItem clicked) {
                return menu.performIdentifierAction(clicked.getItemId(), 0);
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                popup = null;
            }
        });
        popup.show();
    }
}
