package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A bottom navigation's menu presenter state: its menu, the id of the selected item and the
 * callback told about item selection and the menu closing.
 */
public final class MenuPresenterHolder {
    public MenuBuilder menu;
    public androidx.appcompat.view.menu.MenuPresenter.Callback callback;

    public int selectedItemId;
}
