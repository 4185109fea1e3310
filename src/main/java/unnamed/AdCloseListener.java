package unnamed;

/**
 * The stock image picker's host listener (AppState.listener): the background image screen that
 * opened the picker. The picker's screens call back to it as BackgroundImageFragment.
 */
public interface AdCloseListener {
}
