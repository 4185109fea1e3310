package unnamed;

import android.view.View;

/**
 * The running value of a view's animation and the view it is drawn on; when the animation ends
 * the value goes back to 0 and the view redraws.
 */
public final class AnimatedViewState {
    public float animationValue;
    public View targetView;

    public AnimatedViewState(View targetView) {
        this.targetView = targetView;
    }
}
