package unnamed;

import android.content.DialogInterface;

/**
 * A dialog-button listener. Implementers override either onClick or onDialogButton: a dialog calls
 * onClick, which by default hands the press to onDialogButton.
 */
public interface ButtonListener extends DialogInterface.OnClickListener {

    @Override
    default void onClick(DialogInterface dialog, int which) {
        onDialogButton(dialog, which);
    }

    default void onDialogButton(DialogInterface dialog, int which) {
    }
}
