/*
 * Chooses the timer backend once, at construction: API 30 (R) and newer wrap WorkTimerApi30's
 * animation in NativeWorkTimer, and older releases use LegacyWorkTimer with the same arguments.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationCompat {
    public WorkTimerBackend timer;

    public AnimationCompat(int from, Interpolator to, long period) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.timer = new NativeWorkTimer(WorkTimerApi30.createAnimation(from, to, period));
        } else {
            this.timer = new LegacyWorkTimer(from, to, period);
        }
    }
}
