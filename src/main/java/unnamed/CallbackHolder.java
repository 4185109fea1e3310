package unnamed;

/**
 * What a list row's click hands on: the row's item, the listener told of it (actionListener) and,
 * for rows that close a sheet, the callback told of the dismissal.
 */
public final class CallbackHolder {
    public Object callback;
    public ActionListener actionListener;
    public Object item;
}
