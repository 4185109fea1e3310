package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.ui.activity.EditActivity;

/**
 * Buttons of the editor's "Permission Required" alert: the negative button cancels it, the
 * positive one cancels it and opens this app's page in system settings (request code 1).
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final EditActivity activity;

    public CancelClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.cancel();
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 1);
        }
    }
}
