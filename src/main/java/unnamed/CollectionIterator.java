/*
 * Walks an IndexedCollection by index, fetching each entry with the flag value fixed at
 * construction, and supports removing the most recently returned entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class CollectionIterator implements Iterator {

	public int cursor;

	public boolean canRemove;
	public int size;
	public final int itemFlags;
	public final IndexedCollection list;

	public CollectionIterator(IndexedCollection list, int index) {
		this.list = list;
		this.canRemove = false;
		this.itemFlags = index;
		// Size is read once; only remove below adjusts it.
		this.size = list.getSize();
	}

	@Override
	public final boolean hasNext() {
		return this.cursor < this.size;
	}

	@Override
	public final Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		Object next = this.list.getEntry(this.cursor, this.itemFlags);
		this.cursor++;
		this.canRemove = true;
		return next;
	}

	@Override
	public final void remove() {
		if (!this.canRemove) {
			throw new IllegalStateException();
		}
		// Stepping back makes cursor equal the index just returned, which is the index removed.
		this.cursor--;
		this.size--;
		this.canRemove = false;
		this.list.removeAt(this.cursor);
	}
}
