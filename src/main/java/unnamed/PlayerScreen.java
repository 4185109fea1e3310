package unnamed;

/**
 * A player screen's tap handler (play/pause and the controls' visibility).
 */
public interface PlayerScreen {
    void handleClick();
}
