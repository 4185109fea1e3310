package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * Listens to the editor's ExoPlayer (state, errors, cues of the background video and music).
 */
public interface ExoListener extends Player.Listener {
}
