package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ui.activity.PreviewActivity;

/**
 * Buttons of two screens' dialogs, told apart by the target and kind.
 * PreviewActivity: 0 closes the premium dialog, 1 closes it and opens the purchase screen,
 * 2 (close button) leaves the screen, 3 (error view) retries the preview video.
 * AdManager2, premium-feature prompt: 0 and 1 close it.
 * (The home's exact-alarm prompt has its own BusinessCardClickListener.)
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof PreviewActivity) {
            onPreviewClick((PreviewActivity) target);
        } else {
            Dialog dialog = (Dialog) ((AdManager2) target).dialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    private void onPreviewClick(PreviewActivity activity) {
        switch (kind) {
            case 0:
            case 1:
                if (activity.purchaseDialog != null && activity.purchaseDialog.isShowing()) {
                    activity.purchaseDialog.dismiss();
                }
                if (kind == 1 && AppUtils.isActivityAlive(activity)) {
                    ActionHandler.getInstance().showPurchaseSheet(activity,
                            CrashReporter.bundleOf("come_from", "preview_pro_template"), new ListenerGroup(11));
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
                activity.errorProgress.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.prepareVideo(activity.imagePath);
        }
    }
}
