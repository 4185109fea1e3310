package unnamed;

import android.content.DialogInterface;

/**
 * The dialog-button callback of the multi-purpose dispatchers: onClick(dialog, which).
 */
public interface Action2 extends DialogInterface.OnClickListener {
}
