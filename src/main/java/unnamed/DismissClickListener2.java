/*
 * Dismisses the dialog whichever button was pressed; the which value is ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissClickListener2 implements
        DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
