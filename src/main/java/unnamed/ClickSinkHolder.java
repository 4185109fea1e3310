package unnamed;

/**
 * A tapped row of a search list: the row's item and the listener told of the tap.
 */
public final class ClickSinkHolder {
    public ActionListener actionListener;
    public Object item;

    public ClickSinkHolder(ActionListener actionListener, Object item) {
        this.actionListener = actionListener;
        this.item = item;
    }
}
