// Stands in for the one-time notice of the maker's font picker library (com.talrono obfontpicker),
// which is not available. Its OK button (MultiHandler) stores "ob_font_is_confirmation" and calls
// onConfirmed.
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm before the fonts are used; onConfirm runs once confirmed.
 */
public class FontConfirmFragment extends DialogFragment {
    public static final String TAG = "FontConfirmFragment";

    public Runnable onConfirm;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("Fonts are for your designs only. Please respect each font's licence.")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new MultiHandler(this, 0).onClick(dialog, which))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void onConfirmed() {
        if (onConfirm != null) {
            onConfirm.run();
        }
        dismissAllowingStateLoss();
    }
}
