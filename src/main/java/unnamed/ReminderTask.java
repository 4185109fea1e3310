package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Timed task of the home screen. Kind 0 turns the ad-card carousel to its next card (back to the
 * first after the last) and posts itself again in 5 s; it stops once the pager or its adapter is
 * gone. Kind 1 ends the "press back again to exit" window.
 */
public final class ReminderTask implements Runnable {
    public final NEWBusinessCardMainActivity activity;
    public final int kind;

    public ReminderTask(NEWBusinessCardMainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        NEWBusinessCardMainActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                ViewPager pager = activity.viewPager;
                if (pager == null || pager.getAdapter() == null) {
                    return;
                }
                PagerAdapter adapter = pager.getAdapter();
                int count = adapter.getCount();
                if (count > 0) {
                    int next = pager.getCurrentItem() + 1;
                    pager.setCurrentItem(next >= count ? 0 : next, true);
                }
                activity.handler.removeCallbacks(this);
                activity.handler.postDelayed(this, 5_000);
                return;
            }
            default:
                activity.exitPending = false;
        }
    }
}
