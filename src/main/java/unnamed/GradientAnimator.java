package unnamed;

import android.graphics.Shader;

/**
 * A ShaderAnimator that moves a gradient: the gradient is taken as the animated shader on the
 * first advance.
 */
public class GradientAnimator extends ShaderAnimator {
    public Shader gradient;

    public GradientAnimator(Shader gradient) {
        this.gradient = gradient;
    }
}
