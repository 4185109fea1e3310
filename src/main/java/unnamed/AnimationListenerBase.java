package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Base of the app's animator listeners: subclasses override onAnimationEnd and onAnimationStart
 * (without the animator argument); the Animator callbacks forward to them.
 */
public abstract class AnimationListenerBase extends AnimatorListenerAdapter {
    public void onAnimationStart() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onAnimationStart();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd();
    }
}
