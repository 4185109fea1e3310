package unnamed;

/**
 * Told of a tap on a row or on a list's "load more" row, with the row's item or id. Implementers
 * that are never given such a tap keep the empty default.
 */
public interface ClickCallback {
    default void onItemClick(Object item) {
    }
}
