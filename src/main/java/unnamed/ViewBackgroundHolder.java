package unnamed;

import android.view.View;

/**
 * Builds the gradient drawn behind the editor canvas and sets it as a view's background. The
 * factory methods follow the gradient types of the background model: create() is type 0
 * (linear), createRadial(radius) type 1 (radial, radius in pixels) and createLinear() type 2
 * (sweep). setAngle rotates the gradient, in degrees.
 */
public final class ViewBackgroundHolder {
    public final ShaderGradientDrawable drawable;

    private ViewBackgroundHolder(GradientType type, Float radius) {
        this.drawable = new ShaderGradientDrawable(type, radius);
    }

    public static ViewBackgroundHolder create() {
        return new ViewBackgroundHolder(GradientType.LINEAR, null);
    }

    public static ViewBackgroundHolder createRadial(float radius) {
        return new ViewBackgroundHolder(GradientType.RADIAL, radius);
    }

    public static ViewBackgroundHolder createLinear() {
        return new ViewBackgroundHolder(GradientType.SWEEP, null);
    }

    public ViewBackgroundHolder setAngle(float angle) {
        this.drawable.rotation = angle;
        this.drawable.dirty = true;
        return this;
    }

    public ViewBackgroundHolder setColors(int[] colors) {
        this.drawable.colors = colors;
        this.drawable.dirty = true;
        return this;
    }

    public void attachTo(View view) {
        if (view != null) {
            view.setBackground(this.drawable);
        }
    }
}
