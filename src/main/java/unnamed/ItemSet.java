/*
 * Wraps a HashSet. Equality requires exactly the ItemSet class and equal sets, and hashCode comes
 * from the same set, so equal instances hash alike.
 */
package unnamed;

import java.util.HashSet;

public final class ItemSet {
    public final HashSet items;

    public ItemSet() {
        items = new HashSet();
    }

    public boolean equals(Object oIn) {
        if (this == oIn) {
            return true;
        } else if (oIn != null && ItemSet.class == oIn.getClass()) {
            ItemSet o = (ItemSet) oIn;
            return this.items.equals(o.items);
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.items.hashCode();
    }
}
