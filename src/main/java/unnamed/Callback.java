package unnamed;

import android.content.DialogInterface;

/**
 * Dialog-button callback implemented by the task holders and dispatchers (ActionHandler2,
 * TaggedCallback, TaskHolder); dialogs call onClick(dialog, which).
 */
public interface Callback extends DialogInterface.OnClickListener {
}
