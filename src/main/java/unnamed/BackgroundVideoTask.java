package unnamed;

/**
 * Delayed steps of the background video screen: mode 1 enables the search button again after a
 * tap; mode 0 shows the first catalog page once the pager has its pages.
 */
public final class BackgroundVideoTask implements Runnable {
    public final BackgroundVideoFragment fragment;
    public final int mode;

    public BackgroundVideoTask(BackgroundVideoFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            if (fragment.searchButton != null) {
                fragment.searchButton.setEnabled(true);
            }
        } else if (fragment.viewPager != null) {
            fragment.viewPager.setCurrentItem(0);
        }
    }
}
