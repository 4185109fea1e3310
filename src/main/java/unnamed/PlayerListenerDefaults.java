package unnamed;

import com.google.android.exoplayer2.Player;

/**
 * The player-listener callbacks' default answers, for listeners that pass a call on to the
 * default before or after their own work: a volume change needs nothing.
 */
public final class PlayerListenerDefaults {
    private PlayerListenerDefaults() {
    }

    public static void onVolumeChanged(Player.Listener listener, float volume) {
    }
}
