package unnamed;

import android.view.View;

/**
 * A panel that loads its content from the server and can retry: tapping its error view
 * (ViewClickHandler kind 2) shows progressView and calls loadData again. Each panel supplies its
 * own loadData. Nothing in this version creates one.
 */
public abstract class RevealPanel extends BaseFragment {
    public View progressView;

    /** Requests the panel's content; progressView is visible while it loads. */
    public abstract void loadData();
}
