package unnamed;

/**
 * A screen showing progress whose tap handler retries or cancels the work.
 */
public interface ProgressScreen {
    void handleClick();
}
