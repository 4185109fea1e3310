package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * In the stock image info dialog, a tap on the author's name: the dialog closes and the author's
 * page on Pixabay opens in a browser tab.
 */
public final class UserClickListener implements View.OnClickListener {
    public final ChildPickerFragment fragment;
    public final int kind;
    public final StockImage item;
    public final AlertDialog[] dialogs;

    public UserClickListener(ChildPickerFragment fragment, int kind, StockImage item, AlertDialog[] dialogs) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
        this.dialogs = dialogs;
    }

    @Override
    public final void onClick(View view) {
        if (dialogs[0] != null) {
            dialogs[0].dismiss();
        }
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded() && item.getUser() != null) {
            AppUtils.openCustomTab(fragment.activity, "https://pixabay.com/users/" + item.getUser() + "/");
        }
    }
}
