/*
 * Runs once the player has prepared. The video view must still exist for playback to start.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.calnodor.animation.video.maker.R;
import com.ui.activity.EditActivity;

/**
 * Sample video of the template preview is ready: hides the spinner and plays it in a loop.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final EditActivity activity;

    public VideoPreparedListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (activity.progressBar != null) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.videoView != null) {
            // Looping is set on the prepared player itself, so playback restarts at the end
            // without a completion handler.
            mediaPlayer.setLooping(true);
            activity.videoView.start();
            if (activity.playButton != null) {
                // The button icon changes only when playback actually started above.
                activity.playButton.setImageResource(R.drawable.ic_play_new_blue);
            }
        }
    }
}
