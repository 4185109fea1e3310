package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * What an insets controller works on from API 30: the view whose window it controls (may be
 * null) and the platform controller.
 */
public final class WindowInsetsHolder {
    public final int kind;
    public View view;
    public WindowInsetsController controller;

    public WindowInsetsHolder(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
