package unnamed;

import android.app.Activity;

/**
 * The rating dialog's answer to a high rating: opens the app's store page, records that feedback
 * was given and closes the dialog. Kind 17 is the share screen, 21 the settings screen.
 */
public final class ReviewListener implements RateDialogListener {
    public final Activity activity;
    public final int kind;

    public ReviewListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRateClicked(RatingDialog dialog) {
        if (AppUtils.isContextAlive(activity)) {
            AppUtils.openCustomTab(activity, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        RatingDialog.markFeedbackGiven();
        dialog.dismiss();
    }
}
