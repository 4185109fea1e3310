package unnamed;

/**
 * Marks a dialog click target of the editor: EditorFragment and the ExportDialogListener of its
 * export and settings dialogs. No call goes through this type; the dialog methods come from the
 * dialog listener interfaces the implementers also have.
 */
public interface ClickHandler {
}
