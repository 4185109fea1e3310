package unnamed;

import android.view.View;

import com.ui.activity.PreviewActivity;

/**
 * End of the template preview's video download. When done, the local copy becomes the preview's
 * imagePath and plays, as for a file already cached; on failure the spinner goes and the error
 * view (tap to retry) shows.
 */
public final class DownloadCompleteListener implements PreviewCallback {

    public final PreviewActivity activity;
    public final String folderPath;
    public final String fileName;
    public final int kind;
    public final boolean flag;

    public DownloadCompleteListener(PreviewActivity activity, String folderPath, String fileName, int kind, boolean flag) {
        this.activity = activity;
        this.folderPath = folderPath;
        this.fileName = fileName;
        this.kind = kind;
        this.flag = flag;
    }

    /** Download complete. */
    public void onReady() {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        activity.imagePath = FileUtils2.resolvePath(folderPath + "/" + fileName);
        if (activity.videoLayout != null && activity.sampleImage != null) {
            activity.videoLayout.setVisibility(View.VISIBLE);
            activity.sampleImage.setVisibility(View.GONE);
            activity.errorView.setVisibility(View.GONE);
            activity.errorProgress.setVisibility(View.GONE);
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        activity.playVideo(activity.imagePath);
    }

    /** Download failed. */
    public void onResponse(ErrorResponse error) {
        if (!AppUtils.isContextAlive(activity)) {
            return;
        }
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.errorView != null) {
            activity.errorView.setVisibility(View.VISIBLE);
        }
        if (activity.errorProgress != null) {
            activity.errorProgress.setVisibility(View.GONE);
        }
    }

    public void onError(ErrorResponse error) {
        onResponse(error);
    }
}
