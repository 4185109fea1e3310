package unnamed;

import android.media.MediaPlayer;

/**
 * Keeps the sample video's surface visible once rendering starts; other info events are left to
 * the player.
 */
public final class VideoInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START;
    }
}
