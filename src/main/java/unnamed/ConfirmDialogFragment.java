/*
 * Builds a modal alert dialog from the string arguments TITLE, MSG, OK, CANCEL and NEUTRAL, adding
 * only the buttons whose label is non-empty. The fragment itself is the click listener for every
 * button. A click reports the pressed button to the fragment's listener as a DialogResultListener
 * result.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.BaseBundle;

public class ConfirmDialogFragment extends SingleChoiceDialogFragment {
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";
    public String neutralText = "";

    public ConfirmDialogFragment() {
        super(1);
    }

    @Override // unnamed.SingleChoiceDialogFragment
    public final Dialog createDialog(Context context) {
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            // Without an arguments bundle no dialog is built and null is returned.
            return null;
        }
        this.title = arguments.getString("TITLE");
        this.message = arguments.getString("MSG");
        this.positiveText = arguments.getString("OK");
        this.negativeText = arguments.getString("CANCEL");
        this.neutralText = arguments.getString("NEUTRAL");
        DialogConfig.getInstance().getClass();
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        // setCancelable(false) here and setCanceledOnTouchOutside(false) below block the back key
        // and outside taps, so the dialog closes only through a button.
        builder.setTitle(this.title).setMessage(this.message).setCancelable(false);
        // An empty label leaves that button out; for example OK "Yes" with CANCEL and NEUTRAL
        // empty gives a dialog with one positive button.
        if (this.positiveText.length() != 0) {
            builder.setPositiveButton(this.positiveText, this);
        }
        if (this.negativeText.length() != 0) {
            builder.setNegativeButton(this.negativeText, this);
        }
        if (this.neutralText.length() != 0) {
            builder.setNeutralButton(this.neutralText, this);
        }
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        return create;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogResultListener resultListener = (DialogResultListener) this.listener;
        if (resultListener != null) {
            // which is AlertDialog's button constant (-1 positive, -2 negative, -3 neutral), sent
            // both as the result code and boxed as the payload.
            resultListener.onDialogResult(i, Integer.valueOf(i));
        }
    }
}
