package unnamed;

/**
 * Listener of the editor's colour picker sheet (ColorPickerDialog.listener): told the colour the
 * user picked, and told when the sheet closes.
 */
public interface PickerListener {
    /** The picked colour. */
    void setCurrentPage(int color);

    /** The sheet was closed. */
    void release();
}
