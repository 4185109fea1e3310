/*
 * Callbacks for a MenuBuilder. One reports a selected item and returns a boolean result, and the
 * other reports a mode change.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {

    void onMenuModeChange(MenuBuilder menu);

    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
