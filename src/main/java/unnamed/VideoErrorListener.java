package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.ui.activity.EditActivity;

/**
 * The sample video could not be played: hides the spinner and the video view and offers a retry
 * (mode 2) while the screen is alive. fileExists and path are the file checked before playing.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final EditActivity activity;
    public final boolean fileExists;
    public final String path;

    public VideoErrorListener(EditActivity activity, boolean fileExists, String path) {
        this.activity = activity;
        this.fileExists = fileExists;
        this.path = path;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.videoView != null) {
            activity.videoView.setVisibility(View.GONE);
        }
        if (AppUtils.isActivityAlive(activity)) {
            activity.showRetry(2);
        }
        return true;
    }
}
