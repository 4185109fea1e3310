package unnamed;

/**
 * Told of taps in the item lists of the pickers (stickers, background images and videos, search
 * results): an item was checked or unchecked, an item was tapped (the item itself), or an item
 * was tapped by its id or path.
 */
public interface AdDisplayListener {

    void onItemChecked(int position, Boolean checked);

    void onItemClick(int position, Object item);

    void onItemClick(int position, String value);
}
