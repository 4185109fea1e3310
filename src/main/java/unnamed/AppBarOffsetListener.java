package unnamed;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.calnodor.animation.video.maker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Switches the activity between its collapsed and expanded toolbar looks; isAppBarCollapsed makes
 * each branch run once per change, not on every offset event.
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

            if (!activity.isAppBarCollapsed) {
                try {
                    activity.collapsedTitleView.setVisibility(View.VISIBLE);
                    if (AppSettings.getInstance().isGradientToolbarEnabled()) {
                        activity.toolbarLayout.setBackground(DrawableResolver.getDrawable(activity, R.drawable.app_gradient_square));
                    } else {
                        if (activity.toolbarTransition != null) {
                            activity.toolbarTransition.startTransition(500);
                        }
                    }
                    activity.collapsedContentView.setVisibility(View.VISIBLE);
                    // Stop the pending delayed task while collapsed
                    if (activity.handler != null && activity.delayedTask != null) {
                        activity.handler.removeCallbacks(activity.delayedTask);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Set outside the try so a failed view update still records the state and is not
                // retried on the next offset.
                activity.isAppBarCollapsed = true;
            }

        }
        else {
            // App bar left the collapsed state
            if (activity.isAppBarCollapsed) {

                if (activity.toolbarTransition != null) {
                    activity.toolbarTransition.reverseTransition(500);
                }

                activity.collapsedContentView.setVisibility(View.GONE);
                // Reschedule the delayed task
                if (activity.handler != null && activity.delayedTask != null) {
                    activity.handler.removeCallbacks(activity.delayedTask);
                    // Removing first leaves a single pending copy, due 5000 ms from now.
                    activity.handler.postDelayed(activity.delayedTask, 5000);
                }
                activity.isAppBarCollapsed = false;
            }
        }
    }
}
