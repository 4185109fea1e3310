package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * State of an action menu's overflow: the menu, the view showing it, the overflow popup while
 * open, and the pending "open" runnable (cleared once it has run).
 */
public final class OverflowMenuPresenter {
    public MenuBuilder menu;
    public Object menuView;
    public OverflowPopupHelper overflowPopup;
    public Runnable postedOpenRunnable;
}
