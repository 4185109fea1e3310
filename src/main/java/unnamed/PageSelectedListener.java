/*
 * Reacts to ViewPager page selection by toggling a panel's mode, and picks the panel type from
 * kind: kind 0 expects target to be a SlidingPanel and any other kind a SlidingPanelController.
 * The scroll and scroll-state callbacks do nothing for any kind.
 */
package unnamed;

public final class PageSelectedListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final BaseFragment target;
    public final int kind;

    public PageSelectedListener(final BaseFragment target, final int kind) {
        super();
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        switch (kind) {
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Toggles the target's mode between 0 and its active mode
        switch (kind) {
            // Each selection flips currentMode: 0 becomes activeMode and any other value becomes
            // 0. With activeMode 3, successive selections give 3, 0, 3; if activeMode is itself 0,
            // the mode stays 0.
            default: {
                SlidingPanelController controller = (SlidingPanelController) target;
                int mode = controller.currentMode;
                if (mode == 0) {
                    controller.currentMode = controller.activeMode;
                } else {
                    controller.currentMode = 0;
                }

                return;
            }
            // Kind 0 applies the same toggle to a SlidingPanel; the cast throws ClassCastException
            // if target is any other type.
            case 0: {
                SlidingPanel panel = (SlidingPanel) target;
                int mode = panel.currentMode;
                if (mode == 0) {
                    panel.currentMode = panel.activeMode;
                } else {
                    panel.currentMode = 0;
                }

                return;
            }
        }
    }

    private final void onPageIdle(final int state) { }

    private final void onPageDragging(final int state) { }

    private final void onPageDrag(final float offset, final int position, final int offsetPixels) { }

    private final void onPageOffset(final float offset, final int position, final int offsetPixels) { }
}
