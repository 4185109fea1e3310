package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the session token call of an image list page: the progress text is hidden and the
 * error view shown when the list is empty.
 */
public final class SessionTokenErrorListener implements Response.ErrorListener {
    public final BaseFragment2 fragment;

    public SessionTokenErrorListener(BaseFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        BaseFragment2 fragment = this.fragment;
        if (fragment.progressIndicator != null) {
            fragment.progressIndicator.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(fragment.activity) && fragment.isAdded()) {
            BaseFragment2.updateErrorView(fragment);
        }
    }
}
