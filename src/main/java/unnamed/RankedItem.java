package unnamed;

/**
 * A value with a rank; lower ranks sort first.
 */
public final class RankedItem {
    public final int rank;
    public final Object value;

    public RankedItem(int rank, Object value) {
        this.rank = rank;
        this.value = value;
    }
}
