package unnamed;

/**
 * Told that the item at a position was checked (or unchecked).
 */
public interface SelectionListener {
    void onItemChecked(int position, Boolean checked);
}
