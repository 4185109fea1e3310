package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pages of the home screen: one template list per category, read from the home fragment's own
 * fragment and category lists (index for index), titled with the category names.
 */
public final class HomePagerAdapter extends FragmentStatePagerAdapter {
    public final HomeFragment homeFragment;
    /** The page shown now; the home screen refreshes it after a card action. */
    public Fragment currentFragment;

    public HomePagerAdapter(HomeFragment homeFragment, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.homeFragment = homeFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return homeFragment.fragments.get(position);
    }

    @Override
    public int getCount() {
        return homeFragment.fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position < homeFragment.categories.size()) {
            return homeFragment.categories.get(position).getName();
        }
        return "";
    }
}
