package unnamed;

import android.content.DialogInterface;

/**
 * Handles the button presses of a dialog it was set on.
 */
public interface DialogClickHandler extends DialogInterface.OnClickListener {
}
