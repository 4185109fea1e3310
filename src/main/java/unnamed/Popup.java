/*
 * Contract for a popup that can be shown, dismissed, checked for visibility and asked for its
 * ListPopup.
 */
package unnamed;

public interface Popup {
    void dismiss();

    ListPopup getListView();

    boolean isShowing();

    void show();
}
