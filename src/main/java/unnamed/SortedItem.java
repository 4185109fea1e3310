package unnamed;

/**
 * A value kept in a list ordered by its entry's priority (lower first); prints as
 * "priority: value".
 */
public final class SortedItem {
    public final Entry entry;
    public final Object value;

    public SortedItem(Entry entry, Object value) {
        this.entry = entry;
        this.value = value;
    }

    @Override
    public String toString() {
        return entry.priority + ": " + value;
    }

    /**
     * The ordering key of a SortedItem.
     */
    public static final class Entry {
        public final int priority;

        public Entry(int priority) {
            this.priority = priority;
        }
    }
}
