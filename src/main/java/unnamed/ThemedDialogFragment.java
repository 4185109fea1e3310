/*
 * DialogFragment that builds an AppCompatDialog with the fragment's theme and applies the style
 * code through AppCompat's window-feature call; other dialog types get the default setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class ThemedDialogFragment extends DialogFragment {
    public ThemedDialogFragment() {
    }

    public ThemedDialogFragment(int i) {
        super(i);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new androidx.appcompat.app.AppCompatDialog(getContext(), getTheme());
    }

    @Override
    public void setupDialog(Dialog dialog, int i) {
        if (dialog instanceof androidx.appcompat.app.AppCompatDialog) {
            androidx.appcompat.app.AppCompatDialog progressDialog2 = (androidx.appcompat.app.AppCompatDialog) dialog;
            // Styles 1 and 2 request window feature 1, style 3 also adds window flags 24 first,
            // and other styles change nothing.
            if (i == 1 || i == 2) {
                progressDialog2.supportRequestWindowFeature(1);
            } else if (i == 3) {
                dialog.getWindow().addFlags(24);
                progressDialog2.supportRequestWindowFeature(1);
            }
        } else {
            super.setupDialog(dialog, i);
        }
    }
}
