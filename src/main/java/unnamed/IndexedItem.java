package unnamed;

/**
 * A value with the index it had in its source list, so a sorted copy can be put back in order.
 */
public final class IndexedItem {
    public final int index;
    public final Object value;

    public IndexedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
