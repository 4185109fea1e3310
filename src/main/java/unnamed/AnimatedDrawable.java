package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

/**
 * A drawable that animates and tells its registered Animatable2Compat callbacks when the animation
 * starts and ends (AnimatorDispatchListener kind 1 does the telling).
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable2Compat {

    public final ArrayList<Animatable2Compat.AnimationCallback> callbacks = new ArrayList<>();

    @Override
    public void registerAnimationCallback(Animatable2Compat.AnimationCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public boolean unregisterAnimationCallback(Animatable2Compat.AnimationCallback callback) {
        return callbacks.remove(callback);
    }

    @Override
    public void clearAnimationCallbacks() {
        callbacks.clear();
    }
}
