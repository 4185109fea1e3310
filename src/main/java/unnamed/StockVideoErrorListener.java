/*
 * Handles a failed Volley request for a HostFragment. While its activity is valid and the fragment
 * is added, it hides the progress indicator, both directly and through hideProgressBar. It then
 * shows the same no-internet message, filled with the app name, whatever the error was.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StockVideoErrorListener implements Response.ErrorListener
{
    public final HostFragment fragment;

    public StockVideoErrorListener(HostFragment stockVideoFragment)
    {
        this.fragment = stockVideoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        HostFragment fragment = this.fragment;
        // This check also guards the getString calls below, which need the fragment to be attached
        // to a context.
        if ((ActivityValidator.isActivityValid(fragment.activity)) && (fragment.isAdded()))
        {
            View view = fragment.progressBar;
            if (view != null)
            {
                view.setVisibility(View.GONE);
            }
            fragment.hideProgressBar();
            volleyError.getMessage();
            ErrorMessages.logError();
            try
            {
                // The no-internet string is a format with a placeholder for the app name; for
                // example "%s is offline" with "App" gives "App is offline". A format that does
                // not fit its argument throws, and that exception is caught and only printed.
                String format = fragment.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_err_no_internet);
                String appName = fragment.getString(com.calnodor.animation.video.maker.R.string.obstockvideo_application);
                HostFragment.showErrorMessage(fragment, String.format(format, appName));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
