package unnamed;

/**
 * Told that the row at a position was checked (or unchecked).
 */
public interface ItemCheckListener {
    void onItemChecked(int position, Boolean checked);
}
