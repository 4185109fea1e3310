/*
 * Item-click callback carrying the position, an id and a name.
 */
package unnamed;

public interface OnItemClickWithTextListener {

    void onItemClick(int position, int id, String name);
}
