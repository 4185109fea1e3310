/*
 * Yields the boxed Long values first, first + step and so on, up to and including last, and counts
 * down when step is negative. next stops only when a value equals last, so last must be reachable
 * from first by whole steps. A range whose first value lies past last in the step's direction
 * starts with hasMore false, and next then throws NoSuchElementException.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LongRangeIterator implements Iterator {
    public final long step;
    public final long last;
    public boolean hasMore;
    public long nextValue;

    public LongRangeIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean hasElements = false;
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.hasMore = hasElements;
        this.nextValue = true != hasElements ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        long value = this.nextValue;
        // Example with (1, 7, 3): next returns 1, 4 and 7, and clears hasMore on 7.
        if (value != this.last) {
            this.nextValue = this.step + value;
        } else if (this.hasMore) {
            this.hasMore = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
