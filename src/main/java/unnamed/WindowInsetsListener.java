package unnamed;

/**
 * Marks a callback that takes part in applying window insets.
 */
public interface WindowInsetsListener {
}
