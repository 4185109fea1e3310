package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog's cancel/close button: dismisses the dialog it was made with. kind only tells the
 * call sites apart.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
