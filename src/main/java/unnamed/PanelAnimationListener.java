package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the slide of the background editor's property container. Mode 0 (slide up) shows
 * the container as the animation starts; any other mode (slide down) hides it (GONE) once the
 * animation ends.
 */
public final class PanelAnimationListener implements Animation.AnimationListener {
    public final BackgroundEditorFragment fragment;
    public final int mode;

    public PanelAnimationListener(BackgroundEditorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.mode == 0) {
            this.fragment.propertyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.mode != 0) {
            this.fragment.propertyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
