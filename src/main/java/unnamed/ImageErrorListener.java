/*
 * Handles a failed image-list request for whichever list fragment it was built with. The
 * constructor sets one fragment and leaves the other null, and onErrorResponse picks its branch by
 * that null check. In each branch it hides the spinner, stops if the screen is gone, and then, by
 * the status code, renews the session, retries with a new token, or shows the error view.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Failure of the image list request of the background list (BackgroundListFragment) or the
 * sticker list (StickerListFragment). 400 (session expired) asks for a new session first; 401
 * with a cause stores the cause as the new session token and asks again; any other failure shows
 * the list's error view.
 */
public final class ImageErrorListener implements Response.ErrorListener {
    /**
     * Exactly one of these two is non-null, as set by the constructor used.
     */
    public final BackgroundListFragment backgroundFragment;
    public final StickerListFragment stickerFragment;

    public ImageErrorListener(BackgroundListFragment fragment) {
        this.backgroundFragment = fragment;
        this.stickerFragment = null;
    }

    public ImageErrorListener(StickerListFragment fragment) {
        this.backgroundFragment = null;
        this.stickerFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ErrorMessages.fromVolleyError(error);
        // Any error that is not an ApiError gets code 0 and ends in the error-view branch.
        int code = error instanceof ApiError ? CommonUtils.codeOf((ApiError) error) : 0;
        // Any error that is not an ApiError has no cause, which rules out the 401 retry.
        String cause = error instanceof ApiError ? ((ApiError) error).getErrCause() : null;
        if (backgroundFragment != null) {
            BackgroundListFragment fragment = backgroundFragment;
            // The spinner is hidden before the liveness check, so it goes away even when nothing
            // else is done.
            if (fragment.progressIndicator != null) {
                fragment.progressIndicator.setVisibility(View.GONE);
            }
            // A dead activity or a detached fragment ends handling here, with no retry and no view
            // change.
            if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
                return;
            }
            if (code == 400) {
                fragment.requestConfig();
            } else if (code == 401 && cause != null && !cause.isEmpty()) {
                // The new token is stored before the list request is repeated.
                SessionManager.getInstance().setSessionToken(cause);
                fragment.requestCatalogList();
            } else {
                BackgroundListFragment.updateListVisibility(fragment);
            }
            return;
        }
        // Reached only through the sticker constructor, where this field is set.
        StickerListFragment fragment = stickerFragment;
        if (fragment.progressIndicatorText != null) {
            fragment.progressIndicatorText.setVisibility(View.GONE);
        }
        if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (code == 400) {
            fragment.fetchStickerCatalog();
        } else if (code == 401 && cause != null && !cause.isEmpty()) {
            SessionManager.getInstance().setSessionToken(cause);
            fragment.loadStickers();
        } else {
            StickerListFragment.updateErrorVisibility(fragment);
        }
    }
}
