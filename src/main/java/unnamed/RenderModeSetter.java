/*
 * Sets the render mode of a Lottie animation view on one of two screens, chosen by mode.
 */
package unnamed;

import com.ui.activity.NEWSplashActivity;
import com.airbnb.lottie.RenderMode;

public final class RenderModeSetter {
    public final int mode;
    public final Object target;

    public RenderModeSetter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void apply() {
        // Modes 0 to 2 expect an editor fragment as the target: 0 and 1 both select software
        // rendering and 2 selects hardware. Any other mode expects the splash activity. A target
        // of the wrong type throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((EditorFragment)this.target).lottieView.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 1:
                ((EditorFragment)this.target).lottieView.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 2:
                ((EditorFragment)this.target).lottieView.setRenderMode(RenderMode.HARDWARE);
                return;
        }
        ((NEWSplashActivity)this.target).lottieView.setRenderMode(RenderMode.SOFTWARE);
    }
}
