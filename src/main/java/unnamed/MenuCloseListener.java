package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu closes (and asked whether it handles a sub-menu). Also passed along with the
 * purchase sheet by its callers. Both methods answer "nothing to do" unless overridden.
 */
public interface MenuCloseListener {
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    default boolean canHandle(MenuBuilder menu) {
        return false;
    }
}
