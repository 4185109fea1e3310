package unnamed;

/**
 * Button of a confirm dialog about an item: which is the pressed button (-1 positive) and item
 * the dialog's subject. TypedHolder removes the gradient editor's selected colour row on the
 * positive button.
 */
public interface PermissionDialogListener {
    void removeTab(int which, Object item);
}
