/*
 * Contract for a named receiver of an old and a new item list.
 */
package unnamed;

import java.util.List;

public interface NamedListener {
    void applyChanges(List oldItems, List newItems);
    String getName();
}
