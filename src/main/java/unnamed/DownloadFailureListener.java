package unnamed;

import android.view.View;

import com.ui.activity.PreviewActivity;

/**
 * Progress listener of the template preview's video download: keeps the loading spinner showing
 * while bytes arrive.
 */
public final class DownloadFailureListener implements Callback2 {

    public final PreviewActivity activity;
    public final int kind;

    public DownloadFailureListener(PreviewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handle(StateEvent progress) {
        if (activity.progressBar != null && AppUtils.isContextAlive(activity)) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
