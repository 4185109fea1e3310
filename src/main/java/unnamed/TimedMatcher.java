/*
 * Glide-style transition step that stacks the view's current drawable under the new one in a
 * TransitionDrawable, starts the fade and puts the stack on the view itself.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Cross-fades a newly loaded image in over the one shown before (or over transparent when there
 * was none) for duration milliseconds.
 */
public final class TimedMatcher implements Matcher2 {
    public final int duration;
    public final boolean crossFadeEnabled;

    public TimedMatcher(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean matches(Object current, com.bumptech.glide.request.transition.Transition.ViewAdapter matchContext) {
        Drawable previous = matchContext.getCurrentDrawable();
        if (previous == null) {
            // A TransitionDrawable needs two layers, so a view with no drawable fades in from a
            // transparent bottom layer.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{previous, (Drawable) current});
        // When false, the old layer stays fully drawn while the new one fades in over it, instead
        // of fading out.
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(duration);
        matchContext.setDrawable(transitionDrawable);
        // The drawable is already set on the view above.
        return true;
    }
}
