/*
 * Handles a failed Volley request for an EditorFragment: hides its progress, then, only if its
 * activity is still alive, shows a preview image built from the error by ErrorMessages.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener2 implements Response.ErrorListener {

    public final EditorFragment host;

    public ErrorResponseListener2(EditorFragment host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError response_error) {
        VolleyError response_error_instance = response_error;
        String error_message = response_error_instance.getMessage();
        EditorFragment editor = this.host;
        // Runs before the liveness check, so progress hides even after the activity is gone.
        editor.hideProgress();
        boolean context_alive = AppUtils.isContextAlive(editor.activity);
        if (context_alive) {
            editor.showPreviewImage(ErrorMessages.fromVolleyError(response_error_instance));
        }
    }
}
