// Stands in for an obfuscated interface of the maker's audio picker library (com.talrono): the
// button callback of its dialogs, which is not served.
package unnamed;

import android.content.DialogInterface;

/**
 * Hears a tap on one of a dialog's buttons; which is a DialogInterface.BUTTON_* value.
 */
public interface bN {
    void a(DialogInterface dialog, int which);
}
