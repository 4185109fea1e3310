package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.ui.activity.AnimatedVideoPreviewActivity;

/**
 * Follows the animated-background preview's video: once it is ready the spinner goes and it
 * plays; when it ends it starts over.
 */
public final class PlayerEventListener implements Player.Listener {
    public final AnimatedVideoPreviewActivity activity;

    public PlayerEventListener(AnimatedVideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (activity.player == null) {
            return;
        }
        if (state == Player.STATE_READY) {
            if (activity.progressBar != null) {
                activity.progressBar.setVisibility(View.GONE);
            }
            activity.player.play();
        } else if (state == Player.STATE_ENDED) {
            activity.player.seekTo(0L);
            activity.player.play();
        }
    }
}
