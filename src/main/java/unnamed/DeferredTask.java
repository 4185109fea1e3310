package unnamed;

/**
 * Delayed step of the settings screen: kind 25 enables the premium button again after a tap.
 */
public final class DeferredTask implements Runnable {
    public final TutorialVideoFragment2 fragment;
    public final int kind;

    public DeferredTask(TutorialVideoFragment2 fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 25 && fragment.premiumButton != null) {
            fragment.premiumButton.setEnabled(true);
        }
    }
}
