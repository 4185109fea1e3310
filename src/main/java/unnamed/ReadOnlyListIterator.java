/*
 * Read-only list iterator over an ImmutableList whose inherited index field is the cursor, meaning
 * the position that a forward step reads next. It may start anywhere from 0 to size inclusive.
 * previous steps the cursor back and returns that element, while add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends ListIteratorBase implements ListIterator {
    public final ImmutableList list;

    public ReadOnlyListIterator(ImmutableList list, int index) {
        super(list, 0);
        this.list = list;
        ListCompanion.checkPositionIndex(index, list.size());
        this.index = index;
    }

    @Override
    public final void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Example: at index 3, previous returns element 2 and leaves the index at 2, which
            // matches what previousIndex() gave just before the call.
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.index - 1;
    }

    @Override
    public final void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
