package unnamed;

/**
 * Background work started from a message dialog: its end message is shown as a toast on the UI
 * thread, and the dialog then closes (DispatchRunnable2 kind 23).
 */
public final class DialogMessageTask {
    public final MessageDialogFragment dialogFragment;

    public DialogMessageTask(MessageDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    /** Shows the message and closes the dialog, from any thread. */
    public void finishWithMessage(String message) {
        if (dialogFragment.activity != null) {
            dialogFragment.activity.runOnUiThread(new DispatchRunnable2(23, this, message));
        }
    }
}
