package unnamed;

import android.widget.Toast;

/**
 * Base of the screens that show a list loaded from the server: the error listener of their request
 * hides the progress, shows the empty view and a message, and reloads after a new session token.
 */
public abstract class ListFragment extends BaseFragment {

    public abstract void hideProgressBar();

    public abstract void showEmptyView();

    /** Loads the list again from its first page. */
    public abstract void reloadData();

    public void showMessage(String message) {
        if (baseActivity != null && isAdded()) {
            Toast.makeText(baseActivity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
