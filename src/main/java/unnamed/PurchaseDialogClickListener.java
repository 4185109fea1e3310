package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Close (kind 0) and purchase (kind 1) buttons of the premium dialog a picker shows for a locked
 * item: the background image list (BackgroundListFragment2, its progressDialog) and the sticker
 * picker (StickerPickerFragment, its purchaseDialog). Both close the dialog; purchase then opens
 * the purchase sheet.
 */
public final class PurchaseDialogClickListener implements View.OnClickListener {

    public final Fragment fragment;
    public final int kind;

    public PurchaseDialogClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = fragment instanceof BackgroundListFragment2
                ? ((BackgroundListFragment2) fragment).progressDialog
                : ((StickerPickerFragment) fragment).purchaseDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        FragmentActivity activity = fragment.getActivity();
        if (kind == 1 && AppUtils.isActivityAlive(activity)) {
            ActionHandler.getInstance().showPurchaseSheet(activity, new Bundle(), new MultiCallbacks(11));
        }
    }
}
