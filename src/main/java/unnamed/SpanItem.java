package unnamed;

/**
 * A full-span item in a staggered grid, kept by adapter position so the span lookup can move it
 * when items are inserted or removed.
 */
public final class SpanItem {
    public int position;
}
