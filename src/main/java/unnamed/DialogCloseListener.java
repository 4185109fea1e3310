package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the stock media info dialogs. The dialog is held in a one-element array shared
 * by the dialog's listeners; a click dismisses it. kind only tells the call sites apart.
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog[] dialogs;
    public final int kind;

    public DialogCloseListener(Dialog[] dialogs, int kind) {
        this.dialogs = dialogs;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = dialogs[0];
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
