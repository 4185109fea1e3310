/*
 * Handles a failed Volley request for the host fragment: if the host's activity passes the
 * validity check, it hides the progress bar, dismisses any open dialog, logs, and shows a
 * no-internet message.
 */
package unnamed;

import android.app.Dialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class NoInternetErrorListener implements Response.ErrorListener {
    public final HostFragment host;

    public NoInternetErrorListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        HostFragment hostFragment = this.host;
        if (ActivityValidator.isValid(hostFragment.activity)) {
            hostFragment.hideProgressBar();
            Dialog dialog = hostFragment.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            volleyError.getMessage();
            ErrorMessages.log();
            try {
                // The message string is a format pattern whose placeholder is filled with the
                // application name string; any exception while showing it is printed, not
                // rethrown.
                HostFragment.showErrorMessage(hostFragment, String.format(hostFragment.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_err_no_internet), hostFragment.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_application)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
