package unnamed;

/**
 * Told which item of a list (a track, a font...) was picked.
 */
public interface ItemSelectListener {
    void onItemSelected(Object item);
}
