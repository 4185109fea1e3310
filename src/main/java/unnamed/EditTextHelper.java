package unnamed;

import android.widget.EditText;

/**
 * Helper kept by MultiTypeHandler kind 14 for the EditText it was built with.
 */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
