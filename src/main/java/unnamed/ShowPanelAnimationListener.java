package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows an editor's property container as its slide-in animation starts. kind fixes the target's
 * type: 0 means ShapeEditorFragment, any other value StickerEditorFragment.
 */
public final class ShowPanelAnimationListener implements Animation.AnimationListener {
    public final BaseFragment target;
    public final int kind;

    public ShowPanelAnimationListener(BaseFragment target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                ((ShapeEditorFragment) this.target).layoutEditorProperty.setVisibility(View.VISIBLE);
                return;
            default:
                ((StickerEditorFragment) this.target).propertyContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
