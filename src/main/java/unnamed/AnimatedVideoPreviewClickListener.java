/*
 * One click listener type serves several controls of the animated video preview screen; the id
 * passed at construction chooses the action, and the screen's fields are read and changed
 * directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ui.activity.AnimatedVideoPreviewActivity;

public final class AnimatedVideoPreviewClickListener implements View.OnClickListener {
    public final int actionId;
    public final AnimatedVideoPreviewActivity activity;

    public AnimatedVideoPreviewClickListener(AnimatedVideoPreviewActivity animatedVideoPreviewActivity, int i) {
        this.actionId = i;
        this.activity = animatedVideoPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 2 map to fixed actions; every other id falls through to the retry branch, so a
        // new id needs its own case.
        switch (this.actionId) {
            case 0:
                this.activity.purchaseDialog.dismiss();
                return;
            case 1:
                AnimatedVideoPreviewActivity activity = this.activity;
                activity.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("come_from", "video_preview");
                // The purchase sheet gets a bundle naming the preview screen as its source; the
                // dialog is dismissed only after the sheet is requested.
                ActionHandler.getInstance().showPurchaseSheet(activity, bundle, new ConverterType(28));
                activity.purchaseDialog.dismiss();
                return;
            case 2:
                this.activity.finish();
                return;
            default:
                // Retry: show progress, hide the error view, reveal the video area and rebuild the
                // player from the stored image path.
                AnimatedVideoPreviewActivity animatedVideoPreviewActivity = this.activity;
                animatedVideoPreviewActivity.progressBar.setVisibility(View.VISIBLE);
                animatedVideoPreviewActivity.errorView.setVisibility(View.GONE);
                animatedVideoPreviewActivity.layoutVideo.setVisibility(View.VISIBLE);
                animatedVideoPreviewActivity.setupPlayer(animatedVideoPreviewActivity.imagePath);
                return;
        }
    }
}
