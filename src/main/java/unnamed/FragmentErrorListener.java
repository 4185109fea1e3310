/*
 * Reports a failed Volley request to an ActionPanel, but only while its activity is alive and the
 * panel is added. An ApiError is sorted by code: 400 first calls handleBadRequest, and a 401 that
 * carries a cause goes to handleUnauthorized and stops there. Every other path hides the progress
 * indicator and shows a message. For an ApiError that message is its own; for any other error it
 * comes from ErrorMessages.fromVolleyError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FragmentErrorListener implements Response.ErrorListener
{
    public final ActionPanel fragment;
    /**
     * mode is handed unchanged to handleBadRequest and handleUnauthorized and is not read anywhere
     * else.
     */
    public final int mode;

    public FragmentErrorListener(ActionPanel actionPanel, int i)
    {
        this.fragment = actionPanel;
        this.mode = i;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        CoroutineFutures.logDebug();
        ActionPanel fragment = this.fragment;
        boolean contextIsAvailable = FileUtils3.isContextAlive(fragment.activity);
        // When the activity is gone or the panel is detached, nothing runs at all, not even
        // setErrorState.
        if((contextIsAvailable) && (fragment.isAdded())) {
            // Error state is set before the code is checked, so even the early 401 return leaves
            // it set.
            fragment.setErrorState(true);
            if(volleyError instanceof ApiError) {
                ApiError errors = (ApiError)volleyError;
                errors.getCode();
                CoroutineFutures.logDebug();
                switch (errors.getCode()) {
                    case 400:
                        // A 400 passes the fixed value 2 along with mode and then breaks out of
                        // the switch, so the progress is still hidden and the message shown below.
                        fragment.handleBadRequest(2, this.mode);
                        break;

                    case 401:
                        String errCause = errors.getErrCause();
                        // A 401 with a non-empty cause returns here, skipping the progress and
                        // message handling below. Only a non-empty cause is stored in the shared
                        // FontManager instance and handed on to handleUnauthorized.
                        if(errCause != null && !errCause.isEmpty()) {
                            FontManager.getInstance().lastErrCause = errCause;
                            fragment.handleUnauthorized(mode);
                            return;
                        }
                        // A 401 whose cause is null or empty breaks out and is then handled like
                        // any other code.
                        break;
                }

                // Codes other than 400 and 401, for example 500, come here directly: the progress
                // is hidden and the ApiError's own message is shown.
                errors.getMessage();
                CoroutineFutures.logDebug();
                ActionPanel.hideProgress(fragment);
                fragment.showErrorMessage(errors.getMessage());
            } else {
                // Errors that are not ApiError get their text from ErrorMessages.fromVolleyError,
                // not from getMessage().
                String message = ErrorMessages.fromVolleyError(volleyError);
                CoroutineFutures.logDebug();
                ActionPanel.hideProgress(fragment);
                fragment.showErrorMessage(message);
            }
        }
    }
}
