package unnamed;

/**
 * The activity side of the support action mode: told when an action mode started by the
 * delegate has finished.
 */
public interface SupportCallback {
    void onSupportActionModeFinished(androidx.appcompat.view.ActionMode mode);
}
