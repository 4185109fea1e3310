package unnamed;

/**
 * Told that an on/off state changed (for example the network becoming available).
 */
public interface ToggleListener {
    void onStateChanged(boolean enabled);

    default void onChanged(boolean enabled) {
        onStateChanged(enabled);
    }
}
