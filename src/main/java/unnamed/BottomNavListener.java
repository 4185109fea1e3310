/*
 * Switches the activity's non-swipeable pager when a bottom navigation item is tapped: home,
 * search, my animation and setting go to pages 0, 1, 2 and 3.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final NEWBusinessCardMainActivity activity;

    public BottomNavListener(NEWBusinessCardMainActivity ac) {
        this.activity = ac;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.navigation_setting:
                activity.nonSwipeablePager.setCurrentItem(3);

                break;
            case R.id.navigation_my_animation:
                activity.nonSwipeablePager.setCurrentItem(2);

                break;

            case R.id.navigation_search:
                activity.nonSwipeablePager.setCurrentItem(1);

                break;
            case R.id.navigation_home:

                activity.nonSwipeablePager.setCurrentItem(0);

                break;

        }

        // Returns true for every id, including ids not in the switch, so the tapped item is always
        // marked selected; for an unknown id the page does not change.
        return true;
    }
}
