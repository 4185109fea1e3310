package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Measures the editor's views once they are laid out, for the export's watermark scaling. Kind 0
 * takes the watermark view's size (lastFrame wide, frameIndex high), kind 1 the canvas colour
 * view's size (layerIndex wide, frameCount high). It stops listening after the first layout that
 * gives a size.
 */
public final class LayoutObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorFragment fragment;
    public final int kind;

    public LayoutObserver(EditorFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        View view = kind == 0 ? fragment.playButton : fragment.backgroundColorView;
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (kind == 0) {
            fragment.lastFrame = view.getWidth();
            fragment.frameIndex = view.getHeight();
        } else {
            fragment.layerIndex = view.getWidth();
            fragment.frameCount = view.getHeight();
        }
    }
}
