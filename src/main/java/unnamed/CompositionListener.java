/*
 * Binds an asynchronously loaded Lottie composition to a view on one of two screens, chosen by
 * kind. Each branch first checks that its host screen and view still exist, since the load can
 * finish after the screen has gone.
 */
package unnamed;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.ui.activity.NEWSplashActivity;

/**
 * Takes a Lottie composition once it has loaded and starts it on its view: kind 0 the animated
 * background the editor just picked, kind 2 the splash animation.
 */
public final class CompositionListener implements LottieListener<LottieComposition> {
    public final Object target;
    public final int kind;

    public CompositionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onResult(LottieComposition composition) {
        // Only kind 2 takes the splash branch. Every other value falls to the default branch and
        // casts target to EditorFragment, so a mismatched target throws ClassCastException.
        switch (kind) {
            case 2: {
                NEWSplashActivity activity = (NEWSplashActivity) target;
                if (activity.isFinishing() || activity.lottieView == null) {
                    return;
                }
                activity.lottieView.setComposition(composition);
                activity.lottieView.playAnimation();
                return;
            }
            default: {
                EditorFragment fragment = (EditorFragment) target;
                // The fragment must have a live activity, be attached, and still hold its view.
                // Otherwise the result is dropped.
                if (!AppUtils.isContextAlive(fragment.activity) || !fragment.isAdded()
                        || fragment.backgroundAnimationView == null) {
                    return;
                }
                fragment.backgroundAnimationView.setComposition(composition);
                // The visibility is set explicitly so the view appears even if it was hidden
                // before the composition arrived.
                fragment.backgroundAnimationView.setVisibility(View.VISIBLE);
                fragment.backgroundAnimationView.playAnimation();
            }
        }
    }
}
