package unnamed;

import androidx.fragment.app.Fragment;

/**
 * One page of a sliding panel's pager: the fragment shown on it.
 */
public class PanelPage {
    public Fragment fragment;

    public PanelPage(Fragment fragment) {
        this.fragment = fragment;
    }
}
