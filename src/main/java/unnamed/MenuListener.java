package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Callback of a menu presenter: a sub-menu is about to open, or the menu closed.
 */
public interface MenuListener {
    boolean openMenuCallback(MenuBuilder menu);

    void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
