package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a Toolbar: the toolbar, and the window callback that fills and prepares
 * its menu and hears it open and close.
 */
public final class MenuHolder {

    /** The toolbar the action bar draws into. */
    public static final class ToolbarHolder {
        public final Toolbar toolbar;

        public ToolbarHolder(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final ToolbarHolder toolbarHolder;
    public final Window.Callback windowCallback;

    public MenuHolder(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbarHolder = new ToolbarHolder(toolbar);
        this.windowCallback = windowCallback;
    }

    public final Menu getMenu() {
        return toolbarHolder.toolbar.getMenu();
    }
}
