/*
 * Looks up the input method service through the view's own context and asks it to show the
 * keyboard for that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a focused view: shows the soft keyboard for it.
 */
public final class ViewTaskRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewTaskRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 requests the keyboard with no extra show options.
            imm.showSoftInput(view, 0);
        }
    }
}
