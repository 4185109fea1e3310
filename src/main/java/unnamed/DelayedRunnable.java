package unnamed;

import com.ui.activity.EditActivity;

/**
 * Steps posted to run a little later; kind picks the step and fixes the type of target.
 * Kind 5 (BackgroundListFragment2): once the rebuilt catalog pager has its pages, the first page
 * is shown. Kind 18 (EditActivity): with the permissions granted, the template's resource zip is
 * downloaded, or a missing zip address is logged.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                BackgroundListFragment2 fragment = (BackgroundListFragment2) target;
                if (fragment.viewPager != null) {
                    fragment.viewPager.setCurrentItem(0);
                }
                return;
            }
            case 18: {
                EditActivity activity = (EditActivity) target;
                if (!AppUtils.isContextAlive(activity)) {
                    return;
                }
                if (activity.sampleZipFile != null && !activity.sampleZipFile.isEmpty()) {
                    activity.downloadResourceZip(activity.sampleZipFile);
                } else {
                    AppUtils.logException(new Throwable("Download resource Zip: " + activity.jsonId));
                }
                return;
            }
            default:
                return;
        }
    }
}
