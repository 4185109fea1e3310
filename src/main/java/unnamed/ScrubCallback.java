package unnamed;

/**
 * Marks the screen a video player's progress tracking reports to (duration, paused state).
 */
public interface ScrubCallback {
}
