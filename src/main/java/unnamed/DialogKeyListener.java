package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the premium sheet's dialog (kind 3): the sheet closes through closeSheet, so the
 * screens behind it refresh.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final PremiumBottomSheet sheet;
    public final int kind;

    public DialogKeyListener(PremiumBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            sheet.closeSheet();
        }
        return true;
    }
}
