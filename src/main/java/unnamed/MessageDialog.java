package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A plain message dialog: title, message and up to two buttons (an empty text leaves the button
 * out). Callers build it with newInstance, set listener (a DialogInterface.OnClickListener that
 * gets every button press) and either show it as a fragment or build the Dialog directly with
 * createDialog. It can only be left through a button.
 */
public class MessageDialog extends SingleChoiceDialogFragment {
    public String title = "";
    public String message = "";
    public String positiveText = "";
    public String negativeText = "";

    public MessageDialog() {
        super(1);
    }

    /**
     * A dialog with a single "OK" button.
     */
    public static MessageDialog newInstance(String title, String message) {
        return newInstance(title, message, "OK", "");
    }

    public static MessageDialog newInstance(String title, String message, String positiveText, String negativeText) {
        MessageDialog dialog = new MessageDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putString("MSG", message);
        bundle.putString("OK", positiveText);
        bundle.putString("CANCEL", negativeText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public final Dialog createDialog(Context context) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return null;
        }
        this.title = arguments.getString("TITLE", "");
        this.message = arguments.getString("MSG", "");
        this.positiveText = arguments.getString("OK", "");
        this.negativeText = arguments.getString("CANCEL", "");
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(this.title).setMessage(this.message).setCancelable(false);
        if (this.positiveText.length() != 0) {
            builder.setPositiveButton(this.positiveText, this);
        }
        if (this.negativeText.length() != 0) {
            builder.setNegativeButton(this.negativeText, this);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Button listeners reach the screen that built the dialog through its owner activity.
        if (context instanceof Activity) {
            dialog.setOwnerActivity((Activity) context);
        }
        return dialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DialogInterface.OnClickListener buttonListener = (DialogInterface.OnClickListener) this.listener;
        if (buttonListener != null) {
            buttonListener.onClick(dialogInterface, which);
        }
    }
}
