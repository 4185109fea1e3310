package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The options dialog made from a list of texts and a title; a tapped row goes to the listener.
 */
public class OptionsDialog extends OptionsDialogFragment {

    public static OptionsDialog newInstance(ArrayList options, String title) {
        OptionsDialog dialog = new OptionsDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("stockOptions", options);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }
}
