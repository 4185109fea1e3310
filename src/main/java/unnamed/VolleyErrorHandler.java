/*
 * A Volley error callback for an ActionPanel: if the host activity is still valid and the fragment
 * attached, it hides the panel's progress indicator and shows a message built from the error.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorHandler implements Response.ErrorListener {

    public final ActionPanel fragment;

    public VolleyErrorHandler(ActionPanel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.getMessage();
        CoroutineFutures.trace();
        if (FileUtils3.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            ActionPanel.hideProgress(fragment);
            fragment.showErrorMessage(ErrorMessages.fromVolleyError(error));
        }
    }
}
