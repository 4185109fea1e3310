/*
 * Exposes the given list as an Iterable by returning the list's own iterator. The list is kept by
 * reference, so iteration sees later changes to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListIterable implements Iterable {
    public final List list;

    @Override
    public final Iterator iterator() {
        return list.iterator();
    }

    public ListIterable(ArrayList list) {
        this.list = list;
    }
}
