package unnamed;

/**
 * Listener of a search list: told when the user submits the search, when the result count
 * changes, and when a row's item is tapped.
 */
public interface ActionListener {
    void onPositionChanged(int totalCount);

    void onSearchSubmitted();

    default void onItemClick(Object item) {
    }
}
