package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Receives the button of a ConfirmDialogFragment as onDialogResult(which, payload).
 * Kind 2 is the About screen's hidden switch: the positive button ("disable") turns the ads debug
 * mode off, the negative one ("enable") turns it on, the neutral one cancels.
 */
public final class DialogResultListener {

    public final Object target;
    public final int kind;

    public DialogResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onDialogResult(int which, Object payload) {
        switch (kind) {
            default: {
                AboutUsFragment fragment = (AboutUsFragment) target;
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    return;
                }
                boolean enable = which == DialogInterface.BUTTON_NEGATIVE;
                AdMobManager.getInstance().debugMode = enable;
                if (AppUtils.isContextAlive(fragment.getActivity()) && fragment.isAdded()) {
                    Toast.makeText(fragment.getActivity(), enable ? "Enabled" : "Disabled", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
