package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the session token call of the background video picker: the message is shown and the
 * tabs are built from what is there (at least "Pick Your Own").
 */
public final class CatalogsErrorListener implements Response.ErrorListener {
    public final BackgroundVideoFragment fragment;

    public CatalogsErrorListener(BackgroundVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BackgroundVideoFragment fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        AppUtils.showAnchoredSnackbar(fragment.activity, fragment.viewPager, fragment.anchorView,
                fragment.getString(com.calnodor.animation.video.maker.R.string.err_no_unable_to_connect));
        BackgroundVideoFragment.populateTabsIfEmpty(fragment);
    }
}
