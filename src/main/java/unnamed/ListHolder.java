/*
 * Keeps a reference to one list, stored as given without copying.
 */
package unnamed;

import java.util.List;

public final class ListHolder {
	public final List items;

	public ListHolder(List list) {
		this.items = list;
	}
}
