package unnamed;

/**
 * Told which item of a list (a gradient, a colour, a tag...) was tapped, with its position.
 */
public interface ItemListener {
    void onItemClick(int position, Object item);
}
