/*
 * Handles a failed list request for its fragment, acting only while the fragment has a base
 * activity and is added. The error type and API code decide whether the activity finishes, a new
 * value is stored and the data reloaded, or a message is shown. Every path past that check ends by
 * hiding the progress bar and showing the empty view.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ListErrorListener implements Response.ErrorListener {
    public final ListFragment fragment;

    public ListErrorListener(ListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        volleyError.getMessage();
        ListFragment listFragment = this.fragment;
        if (listFragment.baseActivity != null && listFragment.isAdded()) {
            if (volleyError instanceof ApiError) {
                // codeOf supplies the API status code that picks the branches below.
                int codeOf = CommonUtils.codeOf((ApiError) volleyError);
                if (codeOf != 400) {
                    // A 401 with a cause stores it in AppSettings.inputPath and calls reloadData.
                    // With or without a cause, the progress bar is then hidden and the empty view
                    // shown, and no message appears.
                    if (codeOf == 401) {
                        String errCause = ((ApiError) volleyError).getErrCause();
                        if (errCause != null && !errCause.isEmpty()) {
                            AppSettings.getInstance().inputPath = errCause;
                            listFragment.reloadData();
                        }
                        listFragment.hideProgressBar();
                        listFragment.showEmptyView();
                        return;
                    }
                } else {
                    // A 400 finishes the host activity with result 66666, then still shows the
                    // message and the empty view like any other code.
                    listFragment.baseActivity.setResult(66666);
                    listFragment.baseActivity.finish();
                }
                if (volleyError.getMessage() != null && !volleyError.getMessage().isEmpty()) {
                    listFragment.showMessage(volleyError.getMessage());
                }
                listFragment.hideProgressBar();
                listFragment.showEmptyView();
                return;
            }
            String message = ErrorMessages.fromVolleyError(volleyError);
            if (message == null || message.isEmpty()) {
                listFragment.hideProgressBar();
                listFragment.showEmptyView();
                return;
            }
            listFragment.showMessage(message);
            listFragment.hideProgressBar();
            listFragment.showEmptyView();
        }
    }
}
