package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Switches the activity between its collapsed and expanded toolbar looks; resumeBlocked (set while
 * the app bar is collapsed) makes each branch run once per change, not on every offset event.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final NEWBusinessCardMainActivity activity;

    public AppBarOffsetListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        NEWBusinessCardMainActivity activity = this.activity;
        // App bar is fully collapsed
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {

            if (!activity.resumeBlocked) {
                try {
                    activity.logoImage.setVisibility(View.VISIBLE);
                    if (AppSettings.getInstance().isGradientToolbarEnabled()) {
                        activity.topLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.app_gradient_square));
                    } else {
                        if (activity.transitionDrawable != null) {
                            activity.transitionDrawable.startTransition(500);
                        }
                    }
                    activity.iconImage.setVisibility(View.VISIBLE);
                    // Stop the pending delayed task while collapsed
                    if (activity.handler != null && activity.reminderTask != null) {
                        activity.handler.removeCallbacks(activity.reminderTask);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Set outside the try so a failed view update still records the state and is not
                // retried on the next offset.
                activity.resumeBlocked = true;
            }

        }
        else {
            // App bar left the collapsed state
            if (activity.resumeBlocked) {

                if (AppSettings.getInstance().isGradientToolbarEnabled()) {
                    activity.topLayout.setBackground(activity.transitionDrawable);
                } else if (activity.transitionDrawable != null) {
                    activity.transitionDrawable.reverseTransition(500);
                }

                activity.iconImage.setVisibility(View.GONE);
                // Reschedule the delayed task
                if (activity.handler != null && activity.reminderTask != null) {
                    activity.handler.removeCallbacks(activity.reminderTask);
                    // Removing first leaves a single pending copy, due 5000 ms from now.
                    activity.handler.postDelayed(activity.reminderTask, 5000);
                }
                activity.resumeBlocked = false;
            }
        }
    }
}
