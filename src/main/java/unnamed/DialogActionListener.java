package unnamed;

import android.content.DialogInterface;

/**
 * Handles the button presses of the dialogs it is set on (positive -1, negative -2, neutral -3).
 */
public interface DialogActionListener extends DialogInterface.OnClickListener {
}
