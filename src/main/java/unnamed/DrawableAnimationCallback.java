/*
 * Adapts the platform Animatable2.AnimationCallback to an AnimationCallbackTarget, passing each
 * start and end event on with the same Drawable. The target must be non-null, because both
 * handlers call it without a check.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationCallback extends Animatable2.AnimationCallback {
    public final AnimationCallbackTarget callback;

    public DrawableAnimationCallback(AnimationCallbackTarget animationCallback) {
        this.callback = animationCallback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.callback.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.callback.onAnimationStart(drawable);
    }
}
