/*
 * Item list set to ordering 1, holding NumberedItem(2), DefaultItem and NumberedItem(1) in that
 * order.
 */
package unnamed;

public final class DefaultItemList extends ItemList {
    public DefaultItemList() {
        setOrdering(1);
        add(new NumberedItem(2));
        add(new DefaultItem());
        add(new NumberedItem(1));
    }
}
