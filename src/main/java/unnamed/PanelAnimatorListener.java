package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Listener of the editor's tools-panel slide. Mode 0 (slide in) shows the panel as the animation
 * starts; any other mode (slide out) hides it (GONE) once the animation ends.
 */
public final class PanelAnimatorListener implements Animator.AnimatorListener {
    public final EditorFragment fragment;
    public final int mode;

    public PanelAnimatorListener(EditorFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (this.mode == 0 && this.fragment.toolsPanel != null) {
            this.fragment.toolsPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (this.mode != 0 && this.fragment.toolsPanel != null) {
            this.fragment.toolsPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
