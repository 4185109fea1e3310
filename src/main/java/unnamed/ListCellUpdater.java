/*
 * Cell updater that turns a list index into a position and writes the converted insets into the
 * inherited cellList at that position.
 */
package unnamed;

public final class ListCellUpdater extends BaseCellUpdater {
    public ListCellUpdater() {
    }

    public ListCellUpdater(jc0 insets) {
        super(insets);
    }

    @Override
    public void updateCell(int index, InsetsCompat insets) {
        Gutter.setCell(cellList, IndexHelper.toPosition(index), insets.toInsets());
    }

}
