package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of the dialogs a media helper shows.
 */
public interface Callback3 extends DialogInterface.OnClickListener {
}
