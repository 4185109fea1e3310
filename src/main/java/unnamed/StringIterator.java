/*
 * Read-only iterator over an UnmodifiableStringList's backing list. It wraps that list's iterator,
 * casts each element to String in next(), and throws UnsupportedOperationException on remove().
 */
package unnamed;

import java.util.Iterator;

public final class StringIterator implements Iterator {
    public final Iterator iterator;

    public StringIterator(final UnmodifiableStringList stringList) {
        this.iterator = stringList.list.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
