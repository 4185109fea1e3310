/*
 * Supplies the cancel hook of the preview activity's video download. Cancelling closes its
 * progress dialog.
 */
package unnamed;

import com.ui.activity.AnimatedVideoPreviewActivity;

/**
 * Cancel listener of the animated video preview's video download: the progress dialog closes.
 */
public final class ContextRetryPolicy implements ResultHolder {
    public final AnimatedVideoPreviewActivity activity;
    public final int kind;

    public ContextRetryPolicy(AnimatedVideoPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
        // Dismisses only when the activity is alive and the dialog exists and is showing. A cancel
        // after the screen closes or after the dialog is gone does nothing.
        if (AppUtils.isContextAlive(this.activity) && this.activity.progressDialog != null
                && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
    }
}
