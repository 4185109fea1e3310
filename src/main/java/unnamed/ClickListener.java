package unnamed;

import android.view.View;

import com.ui.activity.AnimatedVideoPreviewActivity;

/**
 * Buttons of the animated-background preview: 0 closes the premium dialog, 1 closes it and opens
 * the purchase screen, 2 (close button) leaves the screen, 3 (error view) retries the video
 * download.
 */
public final class ClickListener implements View.OnClickListener {

    public final AnimatedVideoPreviewActivity activity;
    public final int kind;

    public ClickListener(AnimatedVideoPreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }
                if (kind == 1 && AppUtils.isActivityAlive(activity)) {
                    ActionHandler.getInstance().showPurchaseSheet(activity,
                            CrashReporter.bundleOf("come_from", "animated_video_preview"), new ListenerGroup(11));
                }
                return;
            case 2:
                activity.finish();
                return;
            default:
                if (activity.imagePath == null || activity.imagePath.isEmpty()) {
                    return;
                }
                activity.errorView.setVisibility(View.GONE);
                activity.errorProgressBar.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.startVideoDownload(activity.imagePath);
        }
    }
}
