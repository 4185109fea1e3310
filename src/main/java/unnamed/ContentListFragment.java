package unnamed;

import android.widget.ProgressBar;

/**
 * Base of the content lists whose error view reloads them on tap: the spinner shows, then the
 * content is asked for again.
 */
public abstract class ContentListFragment extends BaseFragment {
    public ProgressBar progressBar;

    public abstract void reloadContent();
}
