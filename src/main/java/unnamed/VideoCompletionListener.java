package unnamed;

import android.media.MediaPlayer;

import com.ui.activity.EditActivity;

/**
 * The sample video reached its end: kind 0 plays it again from the start.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final EditActivity activity;
    public final int kind;

    public VideoCompletionListener(EditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (kind == 0 && activity.videoView != null) {
            activity.videoView.seekTo(0);
            activity.videoView.start();
        }
    }
}
