package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of the text edit dialog (kind 0): like its close button, the text stays unchanged, the
 * editor resumes, the keyboard hides and the dialog closes.
 */
public final class KeyListener implements DialogInterface.OnKeyListener {
    public final TextEditDialogFragment fragment;
    public final int kind;

    public KeyListener(TextEditDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (fragment.textEditorFragment != null) {
                fragment.textEditorFragment.onResume();
            }
            if (fragment.textInput != null && AppUtils.isContextAlive(fragment.getActivity())) {
                KeyboardUtils.hideKeyboardFromView(fragment.getActivity(), fragment.textInput);
            }
            dialog.dismiss();
        }
        return true;
    }
}
