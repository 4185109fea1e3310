package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the slide of the property container of the music and speed editors. Mode 0 (slide
 * in) shows the container as the animation starts; any other mode (slide out) hides it (GONE) once
 * the animation ends, so it stays visible while animating out.
 */
public final class PropertyAnimationListener implements Animation.AnimationListener {
    public final View container;
    public final int mode;

    public PropertyAnimationListener(MusicEditorFragment fragment, int mode) {
        this.container = fragment.propertyLayout;
        this.mode = mode;
    }

    public PropertyAnimationListener(SpeedFragment fragment, int mode) {
        this.container = fragment.propertyContainer;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (this.mode == 0) {
            this.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.mode != 0) {
            this.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
