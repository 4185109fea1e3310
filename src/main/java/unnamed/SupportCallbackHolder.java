package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * The support delegate's action-mode state: the window and its content root, the action mode and
 * the bar (or popup) showing it, the running fade and the callback told when the mode ends.
 */
public final class SupportCallbackHolder {
    public Window window;
    public ViewGroup subDecor;
    public androidx.appcompat.view.ActionMode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public SupportCallback appCompatCallback;
    public Runnable backCallback;

    /**
     * Re-checks whether back should close the action mode: it does while a mode is active.
     */
    public final void updateBackCallback() {
        if (backCallback != null && actionMode != null) {
            backCallback.run();
        }
    }
}
