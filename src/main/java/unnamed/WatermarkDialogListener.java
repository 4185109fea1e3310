package unnamed;

import android.content.DialogInterface;
import android.os.Build;

/**
 * The editor's listener for its own dialogs and background work (the fragment's "event bus"). As
 * the answer to "remove watermark?": yes opens the purchase sheet, no goes on with the export with
 * the watermark, the way a premium user goes straight on.
 */
public final class WatermarkDialogListener implements DialogInterface.OnClickListener {
    public final EditorFragment editorFragment;

    public WatermarkDialogListener(EditorFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (AppUtils.isContextAlive(editorFragment.activity) && editorFragment.isAdded()) {
                editorFragment.openScreenWithBundle((BaseActivity) editorFragment.activity, "remove_watermark");
            }
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (Build.VERSION.SDK_INT >= 33) {
                editorFragment.showExportOptionsDialog();
            } else {
                editorFragment.requestPermissionsFor(3);
            }
        }
    }
}
