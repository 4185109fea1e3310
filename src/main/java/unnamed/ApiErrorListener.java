/*
 * Handles a failed FadePanel request. It does nothing once the panel's activity is gone or the
 * panel is detached, and otherwise hides the progress view first. Only ApiError instances are
 * inspected by status code; any other failure shows the no-internet text.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calnodor.animation.video.maker.R;

/**
 * Error listener for {@link FadePanel} requests: 400 and 401 get their own handling,
 * any other failure shows the error message.
 */
public final class ApiErrorListener implements Response.ErrorListener {

  public final FadePanel fragment;

  public ApiErrorListener(FadePanel fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    error.getMessage();
    FadePanel f = fragment;
    if (!AppUtils.isContextAlive(f.activity) || !f.isAdded()) return;
    if (f.progressView != null) f.progressView.setVisibility(View.GONE);
    if (error instanceof ApiError) {
      ApiError apiError = (ApiError) error;
      // Code 400 runs handleBadRequest and then falls through to the generic failure and message
      // below. Code 401 stores any non-empty token from the error cause and returns early, so no
      // message is shown.
      switch (CommonUtils.codeOf(apiError)) {
        case 400:
          f.handleBadRequest();
          break;
        case 401:
          String token = apiError.getErrCause();
          if (token != null && !token.isEmpty()) {
            SessionManager.getInstance().setSessionToken(token);
          }
          f.handleUnauthorized();
          return;
      }
      apiError.getMessage();
      FadePanel.onLoadFailed(f);
      f.showErrorMessage(error.getMessage());
    } else {
      ErrorMessages.describe(error);
      f.showErrorMessage(f.getString(R.string.err_no_internet_patterns));
      FadePanel.onLoadFailed(f);
    }
  }
}
