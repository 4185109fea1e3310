package unnamed;

/**
 * Told when a view's visibility changes.
 */
public interface VisibilityListener {
    default void onVisibilityChanged(boolean isVisible) {
    }
}
