/*
 * Serves fragments and titles from two parallel lists that the host fills in the same order.
 * getCount follows fragmentList only, so titleList must be at least as long, or getPageTitle
 * fails.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a catalog picker (background images, background videos): one fragment and one tab
 * title per catalog, filled by the host fragment. currentFragment is the page on screen.
 */
public final class CatalogPagerAdapter extends FragmentStatePagerAdapter {
    public final Fragment hostFragment;
    public final ArrayList<Fragment> fragmentList = new ArrayList<>();
    public final ArrayList<String> titleList = new ArrayList<>();
    public Fragment currentFragment;

    public CatalogPagerAdapter(Fragment hostFragment, FragmentManager fragmentManager) {
        // Only the page on screen is resumed, so a page such as CatalogPageFragment runs onResume
        // each time it becomes current.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.hostFragment = hostFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titleList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every notifyDataSetChanged drops and re-creates all pages, so refilling the lists
        // rebuilds the tabs.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this on every layout pass, so the field is written only when the current
        // page changes.
        if (this.currentFragment != object) {
            this.currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
