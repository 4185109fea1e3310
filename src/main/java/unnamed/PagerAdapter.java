/*
 * Serves the home screen's pager from two parallel lists, fragments and titles, read by position,
 * and records in currentFragment the page the pager marks as primary.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The home screen's pages: the fragments and their titles, in tab order, and the page currently
 * shown.
 */
public final class PagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i here and in titles describe the same page; getCount counts only this list, so titles
     * needs at least as many entries or getPageTitle throws.
     */
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();
    public Fragment currentFragment;

    public PagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment != object) {
            currentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
