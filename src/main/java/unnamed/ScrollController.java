package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a pager's scroll state (idle 0, dragging 1, settling 2) and tells the listener when it
 * changes.
 */
public final class ScrollController {
    public final ViewPager.OnPageChangeListener listener;
    public int state;

    public ScrollController(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void dispatchState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
