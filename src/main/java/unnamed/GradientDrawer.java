package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

/**
 * Paints a gradient background (the editor's gradient background and its colour view): linear at
 * an angle in degrees, radial with a radius in pixels from the centre, or sweep around the centre
 * turned by the angle. The drawable is sized with the view it is set on.
 */
public final class GradientDrawer {
    public static final int LINEAR = 0;
    public static final int RADIAL = 1;
    public static final int SWEEP = 2;

    public final int type;
    public float angle;
    public float radius;
    public int[] colors = new int[0];
    public final PaintDrawable drawable = new PaintDrawable();

    private GradientDrawer(int type) {
        this.type = type;
        drawable.setShape(new RectShape());
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return createShader(width, height);
            }
        });
    }

    public static GradientDrawer linearGradient() {
        return new GradientDrawer(LINEAR);
    }

    public static GradientDrawer radialGradient(float radius) {
        GradientDrawer drawer = new GradientDrawer(RADIAL);
        drawer.radius = radius;
        return drawer;
    }

    public static GradientDrawer sweepGradient() {
        return new GradientDrawer(SWEEP);
    }

    public void setAngle(Float angle) {
        this.angle = angle != null ? angle : 0f;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /** Sets the gradient as the view's background. */
    public void applyTo(View view) {
        if (view != null) {
            view.setBackground(drawable);
            drawable.invalidateSelf();
        }
    }

    public Shader createShader(int width, int height) {
        int[] shaderColors = colors;
        // The shaders need two colours at least; a single colour is drawn flat.
        if (shaderColors.length == 1) {
            shaderColors = new int[]{colors[0], colors[0]};
        } else if (shaderColors.length == 0) {
            shaderColors = new int[]{0, 0};
        }
        float cx = width / 2f;
        float cy = height / 2f;
        switch (type) {
            case RADIAL:
                return new RadialGradient(cx, cy, Math.max(1f, radius), shaderColors, null, Shader.TileMode.CLAMP);
            case SWEEP: {
                SweepGradient sweep = new SweepGradient(cx, cy, shaderColors, null);
                Matrix matrix = new Matrix();
                matrix.setRotate(angle, cx, cy);
                sweep.setLocalMatrix(matrix);
                return sweep;
            }
            default: {
                // The gradient line runs through the centre at the angle, long enough to span the
                // whole rectangle.
                double radians = Math.toRadians(angle);
                float half = (float) (Math.abs(width * Math.cos(radians)) + Math.abs(height * Math.sin(radians))) / 2f;
                float dx = (float) Math.cos(radians) * half;
                float dy = (float) Math.sin(radians) * half;
                return new LinearGradient(cx - dx, cy - dy, cx + dx, cy + dy, shaderColors, null, Shader.TileMode.CLAMP);
            }
        }
    }
}
