package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed stock video request, this hides both the progress view and the fragment's progress,
 * then shows a no-internet message.
 */
public final class StockVideoErrorListener implements Response.ErrorListener
{
    public final StockVideoFragment fragment;

    public StockVideoErrorListener(StockVideoFragment stockVideoFragment)
    {
        this.fragment = stockVideoFragment;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError)
    {
        StockVideoFragment fragment = this.fragment;
        boolean bool = StockVideoActivityValidator.isActivityValid(fragment.activity);
        // Skipped entirely when the activity is no longer valid or the fragment is detached.
        if ((bool) && (fragment.isAdded()))
        {
            View view = fragment.progressView;
            if (view != null)
            {
                view.setVisibility(View.GONE);
            }
            StockVideoFragment.hideProgress(fragment);
            volleyError.getMessage();
            ErrorMessages.logError();
            try
            {
                // The no-internet string is a format that takes the obstockvideo_application
                // string as its argument. A failing lookup or format is only printed.
                String str = fragment.getString(StringResources.obstockvideo_err_no_internet);
                String str2 = fragment.getString(StringResources.obstockvideo_application);
                String str3 = String.format(str, str2);
                StockVideoFragment.showErrorMessage(fragment, str3);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
