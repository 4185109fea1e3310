package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.ui.activity.PreviewActivity;

/**
 * Follows the template preview's video: the spinner goes once the video is ready, and the video
 * starts over when it ends, so the preview loops.
 */
public final class PlaybackStateListener implements Player.Listener {
    public final PreviewActivity activity;

    public PlaybackStateListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
        } else if (state == Player.STATE_ENDED && activity.player != null) {
            activity.player.seekTo(0L);
            activity.player.play();
        }
    }
}
