package unnamed;

/**
 * Delayed step of the About screen's hidden logo-tap gesture: kind 0 opens the enable/disable
 * dialog on the fragment.
 */
public final class AboutUsRunnable implements Runnable {

    public final AboutUsFragment fragment;
    public final int kind;

    public AboutUsRunnable(AboutUsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                AboutUsFragment.showToggleDialog(fragment);
                break;
        }
    }
}
