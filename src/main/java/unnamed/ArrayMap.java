/*
 * Adapts ObjectMap to java.util.Map. The entry, key and value views are built lazily on first
 * request and cached in one shared ArrayMapViews holder, so repeated calls return the same view
 * objects. putAll copies entries one by one through put after a single capacity request.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends ObjectMap implements Map {
	/**
	 * Cache of the three views; null until any view method first runs.
	 */
	public ArrayMapViews collections;

	public ArrayMap() {
		super();
	}

	public ArrayMap(int initialCapacity) {
		super(initialCapacity);
	}

	public ArrayMap(ObjectMap map) {
		super(map);
	}

	@Override
	public final Set entrySet() {
		// Whichever view method runs first creates the holder, and the other two then reuse it.
		if (collections == null) {
			collections = new ArrayMapViews(this, 0);
		}

		if (collections.entrySet == null) {
			// entrySet passes 0 and keySet passes 1 to the same ArrayMapSet type over the same
			// holder; that argument is the only difference between the two sets.
			collections.entrySet = new ArrayMapSet(collections, 0);
		}

		return collections.entrySet;
	}

	@Override
	public final Set keySet() {
		if (collections == null) {
			collections = new ArrayMapViews(this, 0);
		}

		if (collections.keySet == null) {
			collections.keySet = new ArrayMapSet(collections, 1);
		}

		return collections.keySet;
	}

	@Override
	public final void putAll(Map map) {
		// Asks for room for the sum of both sizes, which is the count when no key repeats, so the
		// loop below does not grow storage step by step; shared keys make this overshoot.
		ensureCapacity(this.size + map.size());

		Set<Map.Entry> entries = map.entrySet();
		for (Map.Entry entry : entries) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public final Collection values() {
		if (collections == null) {
			collections = new ArrayMapViews(this, 0);
		}

		if (collections.values == null) {
			collections.values = new ArrayMapValues(collections);
		}

		return collections.values;
	}
}
