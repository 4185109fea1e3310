package unnamed;

import android.content.DialogInterface;

/**
 * Button listener of an alert dialog.
 */
public interface DialogListener extends DialogInterface.OnClickListener, FeedbackListener {

}
