/*
 * Base dialog fragment that leaves building the dialog to the subclass's createDialog, passing the
 * host activity. The mode is stored, but every value takes the same branch. Subclasses must also
 * supply onClick, since the class declares DialogInterface.OnClickListener without implementing
 * it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public abstract class SingleChoiceDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public final int mode;

    public Object listener;

    public SingleChoiceDialogFragment(int mode) {
        this.mode = mode;
    }

    public abstract Dialog createDialog(Context context);

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        switch (this.mode) {
            case 0:
            default:
                return this.createDialog(this.getActivity());
        }
    }
}
