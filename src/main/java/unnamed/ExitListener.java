package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Button listener of a message dialog that leaves the app (kind 0, the splash's rooted-device
 * dialog): any button closes the dialog and finishes the task of the activity that owns it.
 */
public final class ExitListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ExitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Activity owner = ((Dialog) dialogInterface).getOwnerActivity();
        if (owner != null) {
            owner.finishAffinity();
        }
    }
}
