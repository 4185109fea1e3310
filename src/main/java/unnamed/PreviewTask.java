package unnamed;

import android.app.Dialog;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.AnimatedVideoPreviewActivity;

import java.io.File;
import java.util.Objects;

/**
 * One callback type serves two flows, chosen by mode. 0 hands the downloaded file to the activity.
 * Any other value shows the preview and, on failure, the error layout.
 */
public final class PreviewTask implements PreviewCallback {
    public final String folderPath;
    public final String fileName;
    public final int mode;
    public final AnimatedVideoPreviewActivity activity;

    public PreviewTask(AnimatedVideoPreviewActivity animatedVideoPreviewActivity, String str, String str2, int i2) {
        this.mode = i2;
        this.activity = animatedVideoPreviewActivity;
        this.folderPath = str;
        this.fileName = str2;
    }

    @Override
    public final void onReady() {
        String obj = this.fileName;
        String str = this.folderPath;
        AnimatedVideoPreviewActivity animatedVideoPreviewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // This branch joins the path with File.separator and the other with "/". On
                // Android both give the same path.
                animatedVideoPreviewActivity.finishWithResult(PathUtils.formatPath(str + File.separator + obj));
                return;
            default:
                // Returns without changing anything if the preview layout, thumbnail view or image
                // loader is null.
                if (animatedVideoPreviewActivity.layoutVideo == null || animatedVideoPreviewActivity.previewImage == null || animatedVideoPreviewActivity.imageLoader == null) {
                    return;
                }
                // 0 is VISIBLE and 8 is GONE: the preview is shown while the thumbnail, error and
                // overlay are hidden.
                animatedVideoPreviewActivity.layoutVideo.setVisibility(0);
                animatedVideoPreviewActivity.previewImage.setVisibility(8);
                animatedVideoPreviewActivity.errorView.setVisibility(8);
                animatedVideoPreviewActivity.errorProgressBar.setVisibility(8);
                animatedVideoPreviewActivity.imageLoader.clear(animatedVideoPreviewActivity.previewImage);
                String v2 = PathUtils.formatPath(str + "/" + obj);
                StorageHelper fileUtils = animatedVideoPreviewActivity.storageHelper;
                String str2 = str + "/" + obj;
                // Throws NullPointerException if fileUtils is null.
                fileUtils.getClass();
                FileUtils.pathExists(str2);
                // videoPath is set before loadPreview, so it already holds the path being loaded.
                animatedVideoPreviewActivity.imagePath = v2;
                animatedVideoPreviewActivity.setupPlayer(v2);
                return;
        }
    }

    @Override
    public final void onResponse(ErrorResponse apiError) {
        switch (this.mode) {
            case 0:
                Objects.toString(apiError);
                AnimatedVideoPreviewActivity animatedVideoPreviewActivity = this.activity;
                animatedVideoPreviewActivity.getClass();
                // The dialog is dismissed only while the activity is alive and the dialog is
                // showing.
                if (AppUtils.isContextAlive(animatedVideoPreviewActivity)) {
                    Dialog dialog = animatedVideoPreviewActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        animatedVideoPreviewActivity.progressDialog.dismiss();
                    }
                }
                Player player = animatedVideoPreviewActivity.player;
                if (player != null) {
                    // After the failure, playback restarts from the beginning if a player exists.
                    player.seekTo(0L);
                    animatedVideoPreviewActivity.player.play();
                }
                // noConnection takes precedence over serverError. If neither is set, no message is
                // shown.
                if (apiError.noConnection) {
                    AnimatedVideoPreviewActivity.showSnackbar(animatedVideoPreviewActivity, animatedVideoPreviewActivity.getString(R.string.err_no_unable_to_connect));
                    return;
                } else if (apiError.serverError) {
                    AnimatedVideoPreviewActivity.showSnackbar(animatedVideoPreviewActivity, "We are unable to connect with server. Please try again !");
                    return;
                } else {
                    return;
                }
            default:
                Objects.toString(apiError);
                boolean z = apiError.noConnection;
                AnimatedVideoPreviewActivity animatedVideoPreviewActivity2 = this.activity;
                if (z) {
                    AnimatedVideoPreviewActivity.showSnackbar(animatedVideoPreviewActivity2, animatedVideoPreviewActivity2.getString(R.string.err_no_unable_to_connect));
                } else if (apiError.serverError) {
                    AnimatedVideoPreviewActivity.showSnackbar(animatedVideoPreviewActivity2, "We are unable to connect with server. Please try again !");
                }
                View progressView = animatedVideoPreviewActivity2.progressBar;
                // The error state is applied only when the progress, error and preview views all
                // exist.
                if (progressView == null || animatedVideoPreviewActivity2.errorView == null || animatedVideoPreviewActivity2.layoutVideo == null) {
                    return;
                }
                progressView.setVisibility(8);
                animatedVideoPreviewActivity2.errorView.setVisibility(0);
                animatedVideoPreviewActivity2.errorProgressBar.setVisibility(8);
                animatedVideoPreviewActivity2.layoutVideo.setVisibility(8);
                animatedVideoPreviewActivity2.previewImage.setVisibility(8);
                return;
        }
    }
}
