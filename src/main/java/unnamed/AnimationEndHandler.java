package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Listener of the slide of the editor's tool container (backgroundContainer). Mode 0 (slide in)
 * shows the container as the animation starts; any other mode (slide out) hides it (GONE) once the
 * animation ends, so it stays visible while animating out.
 */
public final class AnimationEndHandler implements Animation.AnimationListener {
    public final EditorFragment editorFragment;
    public final int mode;

    public AnimationEndHandler(EditorFragment editorFragment, int mode) {
        this.editorFragment = editorFragment;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (mode == 0 && editorFragment.backgroundContainer != null) {
            editorFragment.backgroundContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (mode != 0 && editorFragment.backgroundContainer != null) {
            editorFragment.backgroundContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
