/*
 * Shows the strings under "stockOptions" in the fragment arguments as a titled list dialog with a
 * Cancel button, and forwards a tapped item's index to the listener held by
 * SingleChoiceDialogFragment.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

public class OptionsDialogFragment extends SingleChoiceDialogFragment {
    public ArrayList options;
    public String title;

    public OptionsDialogFragment() {
        super(1);
    }

    @Override
    public final Dialog createDialog(Context context) {
        // Null is returned when there are no arguments or the option list is missing or empty, so
        // callers must handle a null dialog.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.options = bundle.getStringArrayList("stockOptions");
            this.title = bundle.getString("title");
            if (this.options != null && this.options.size() > 0) {
                AlertDialog.Builder adb = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
                adb.setTitle(this.title);
                // The options are copied into an array because AlertDialog.Builder.setItems takes
                // a CharSequence array.
                String[] values = new String[this.options.size()];

                for(int i = 0; i < this.options.size(); ++i) {
                    values[i] = (String)this.options.get(i);
                }

                // This fragment handles both item taps and the Cancel button through the same
                // onClick.
                adb.setItems(values, this);
                adb.setNegativeButton("Cancel", this);
                return adb.create();
            }
        }

        return null;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int which) {
        // The range check filters out the Cancel button, whose which value is
        // DialogInterface.BUTTON_NEGATIVE (-2). It relies on createDialog having already filled
        // options.
        if (which > -1 && which < this.options.size()) {
            Object value = this.options.get(which);
            // The base listener must implement DialogInterface.OnClickListener, or this cast
            // throws.
            DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) this.listener;
            if (listener != null) {
               listener.onClick(dialoginterface, which);
            }
        }
    }

}
