/*
 * Preview callback for AnimatedVideoPreviewActivity whose mode picks one of two behaviors. On
 * success, mode 0 finishes the activity with the formatted file path. On error, mode 0 dismisses a
 * showing progress dialog, restarts the player and may show a snackbar. Any other mode, on
 * success, shows the video layout and starts the player on the formatted path. On error, it shows
 * a snackbar and switches the screen to the error view.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.google.android.exoplayer2.Player;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.AnimatedVideoPreviewActivity;

import java.io.File;
import java.util.Objects;

public final class PreviewTask implements PreviewCallback {
    public final String folderPath;
    public final String fileName;
    public final int mode;
    public final AnimatedVideoPreviewActivity activity;

    public PreviewTask(AnimatedVideoPreviewActivity animatedVideoPreviewActivity, String folderPath, String fileName, int mode) {
        this.mode = mode;
        this.activity = animatedVideoPreviewActivity;
        this.folderPath = folderPath;
        this.fileName = fileName;
    }

    @Override
    public final void onReady() {
        String fileName = this.fileName;
        String folderPath = this.folderPath;
        AnimatedVideoPreviewActivity animatedVideoPreviewActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The path is joined with File.separator, while the other branch uses "/". On
                // Android both give, for example, folder "a" and file "b.mp4" joined as "a/b.mp4"
                // before formatPath.
                animatedVideoPreviewActivity.finishWithResult(PathUtils.formatPath(folderPath + File.separator + fileName));
                return;
            default:
                // Returns without changing any view unless layoutVideo, previewImage and
                // imageLoader are all set.
                if (animatedVideoPreviewActivity.layoutVideo == null || animatedVideoPreviewActivity.previewImage == null || animatedVideoPreviewActivity.imageLoader == null) {
                    return;
                }
                // The preview is shown while the thumbnail, error and overlay are hidden.
                animatedVideoPreviewActivity.layoutVideo.setVisibility(View.VISIBLE);
                animatedVideoPreviewActivity.previewImage.setVisibility(View.GONE);
                animatedVideoPreviewActivity.errorView.setVisibility(View.GONE);
                animatedVideoPreviewActivity.errorProgressBar.setVisibility(View.GONE);
                // Clears the loader's content for the thumbnail view that has just been hidden.
                animatedVideoPreviewActivity.imageLoader.clear(animatedVideoPreviewActivity.previewImage);
                String previewPath = PathUtils.formatPath(folderPath + "/" + fileName);
                StorageHelper fileUtils = animatedVideoPreviewActivity.storageHelper;
                String filePath = folderPath + "/" + fileName;
                // The result of the existence check is discarded. setupPlayer is called with the
                // path whether or not the file exists.
                fileUtils.getClass();
                FileUtils.pathExists(filePath);
                // imagePath keeps the same formatted path that is handed to setupPlayer.
                animatedVideoPreviewActivity.imagePath = previewPath;
                animatedVideoPreviewActivity.setupPlayer(previewPath);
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
                // The dialog is only touched while the activity context is alive. The player
                // restart below runs regardless.
                if (AppUtils.isContextAlive(animatedVideoPreviewActivity)) {
                    Dialog dialog = animatedVideoPreviewActivity.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        animatedVideoPreviewActivity.progressDialog.dismiss();
                    }
                }
                Player player = animatedVideoPreviewActivity.player;
                if (player != null) {
                    // Seeking to 0 before play restarts playback from the beginning after the
                    // failed request.
                    player.seekTo(0L);
                    animatedVideoPreviewActivity.player.play();
                }
                // noConnection is checked before serverError, so if both are set only the
                // connection message shows. If neither is set, no message shows.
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
                AnimatedVideoPreviewActivity previewActivity = this.activity;
                // The snackbar is shown before the view check, so the message still appears when
                // the views are missing.
                if (apiError.noConnection) {
                    AnimatedVideoPreviewActivity.showSnackbar(previewActivity, previewActivity.getString(R.string.err_no_unable_to_connect));
                } else if (apiError.serverError) {
                    AnimatedVideoPreviewActivity.showSnackbar(previewActivity, "We are unable to connect with server. Please try again !");
                }
                View progressView = previewActivity.progressBar;
                if (progressView == null || previewActivity.errorView == null || previewActivity.layoutVideo == null) {
                    return;
                }
                // Hides the progress bar, the video and the thumbnail, and leaves only the error
                // view visible.
                progressView.setVisibility(View.GONE);
                previewActivity.errorView.setVisibility(View.VISIBLE);
                previewActivity.errorProgressBar.setVisibility(View.GONE);
                previewActivity.layoutVideo.setVisibility(View.GONE);
                previewActivity.previewImage.setVisibility(View.GONE);
                return;
        }
    }
}
