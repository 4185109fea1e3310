// Stands in for a paged panel of the maker's font picker library (com.talrono obfontpicker), which
// is not available: a page of font families that are fetched from the font server page by page and
// downloaded with a progress bar. Nothing in this version creates one; the font picker's own
// dispatchers (SessionTokenListener2, ViewClickHandler kind 23, ActivityCallbackAdapter,
// TypedHolder's download progress) call the members below.
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

/**
 * Font picker panel: loadData fetches the first page, reloadPage a later one; when the session
 * token has expired SessionTokenListener2 fetches a new one and calls reloadData or reloadPage.
 */
public abstract class SubPanel extends BaseFragment {
    public View progressView;
    public ProgressBar downloadProgress;

    /** Fetches the panel's first page; progressView is visible meanwhile. */
    public abstract void loadData();

    /** Fetches page again after the token was renewed. */
    public abstract void reloadPage(int page);

    /** Starts over after the token was renewed. */
    public void reloadData() {
        loadData();
    }

    /** The token call answered without a token: loading stops and the user is told. */
    public static void handleEmptyToken(SubPanel panel) {
        if (panel.progressView != null) {
            panel.progressView.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(panel.activity)) {
            AppUtils.showToast(panel.activity, "Unable to connect with server. Please try again.");
        }
    }

    /** Download progress of the font being fetched, 0 to 100. */
    public void updateProgress(int percent) {
        if (downloadProgress != null) {
            downloadProgress.setVisibility(percent >= 100 ? View.GONE : View.VISIBLE);
            downloadProgress.setProgress(percent);
        }
    }

    /** Closes the panel. */
    public void dismissPanel() {
        if (isAdded() && !isStateSaved()) {
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
