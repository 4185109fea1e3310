package unnamed;

/**
 * Takes away the child view at an index of the list it serves.
 */
public interface AdapterListener {
    void removeItemView(int index);
}
