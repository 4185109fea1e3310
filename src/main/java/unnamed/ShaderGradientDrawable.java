/*
 * Drawable that fills its bounds with a radial, sweep or linear gradient. draw builds the shader
 * only while dirty is true, then reuses the paint until dirty is set again. setAlpha sets dirty,
 * but writing the public colors, rotation or center fields does not, so callers must set dirty
 * themselves. The center is set to the middle of the bounds on the first rebuild and then kept,
 * even if the bounds change.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderGradientDrawable extends Drawable {
    public boolean initialized;
    public int alpha = 255;
    public int[] colors;
    public float centerX;
    public float centerY;
    public boolean dirty = true;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();
    public float rotation;
    public Shader shader;
    /**
     * With the scale fixed at 1, setScale produces an identity matrix, so only rotation changes
     * it. positions is null, which Android's gradient shaders treat as evenly spaced colors.
     */
    public final float scaleX = 1.0F;
    public final float scaleY = 1.0F;
    public final float[] positions = null;
    public final Float radius;
    public final Shader.TileMode tileMode;
    public final GradientType type;

    public ShaderGradientDrawable(GradientType type, Float radius) {
        int[] defaultColors = new int[]{-1, -16777216};
        Shader.TileMode mode = Shader.TileMode.CLAMP;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(mode, "tileMode");
        this.type = type;
        this.radius = radius;
        this.colors = defaultColors;
        this.tileMode = mode;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int width = this.getBounds().width();
        int height = this.getBounds().height();
        if (this.dirty) {
            float extent;
            if (!this.initialized) {
                this.centerX = (float) width / (float) 2;
                this.centerY = (float) height / (float) 2;
                this.initialized = true;
            }

            this.matrix.setScale(this.scaleX, this.scaleY, this.centerX, this.centerY);
            Matrix scaleMatrix = this.matrix;
            // Copied before the rotation, because the linear case builds the rotation into its
            // endpoints. The radial and sweep cases use this.matrix after postRotate.
            Matrix localMatrix = new Matrix(scaleMatrix);
            scaleMatrix = this.matrix;
            scaleMatrix.postRotate(this.rotation, this.centerX, this.centerY);
            Shader newShader;
            switch (this.type) {
                case RADIAL:
                    if (this.radius != null) {
                        Float radiusValue = this.radius;
                        extent = radiusValue;
                        // A given radius is raised to at least 0.1. Because the test is negated, a
                        // NaN radius also becomes 0.1.
                        if (!(0.1F < radiusValue)) {
                            extent = 0.1F;
                        }
                    } else {
                        // With no radius, the code uses half the larger side: 300x200 bounds give
                        // 150.
                        int largerSide = width;
                        if (width < height) {
                            largerSide = height;
                        }

                        extent = (float) largerSide / (float) 2;
                    }

                    RadialGradient radialGradient = new RadialGradient(this.centerX, this.centerY, extent, this.colors, this.positions, this.tileMode);
                    radialGradient.setLocalMatrix(this.matrix);
                    newShader = radialGradient;
                    break;
                case SWEEP:
                    SweepGradient sweepGradient = new SweepGradient(this.centerX, this.centerY, this.colors, this.positions);
                    sweepGradient.setLocalMatrix(this.matrix);
                    newShader = sweepGradient;
                    break;
                case LINEAR:
                    // The endpoints lie on a line through the center at the rotation angle, scaled
                    // by half the width and half the height. On 200x100 bounds with center
                    // (100,50), rotation 0 runs from (0,50) to (200,50), and rotation 90 runs from
                    // about (100,0) to (100,100).
                    double angle = Math.toRadians(this.rotation);
                    float halfDx = (float) Math.cos(angle) * (float) width / (float) 2;
                    extent = (float) Math.sin(angle) * (float) height / (float) 2;
                    LinearGradient linearGradient = new LinearGradient(this.centerX - halfDx, this.centerY - extent, this.centerX + halfDx, this.centerY + extent, this.colors, this.positions, this.tileMode);
                    linearGradient.setLocalMatrix(localMatrix);
                    newShader = linearGradient;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }

            this.shader = newShader;
            // reset clears earlier paint settings, so the shader and alpha must both be set again
            // on every rebuild.
            this.paint.reset();
            this.paint.setShader(this.shader);
            this.paint.setAlpha(this.alpha);
            this.dirty = false;
        }

        if (this.paint != null) {
            canvas.drawRect(0.0F, 0.0F, (float) this.getBounds().width(), (float) this.getBounds().height(), this.paint);
        }

    }

    @Override
    public final int getOpacity() {
        int opacity;
        // Maps alpha to android.graphics.PixelFormat values: 0 gives TRANSPARENT (-2), 255 gives
        // OPAQUE (-1), and any other value gives TRANSLUCENT (-3).
        switch (this.alpha) {
            case 0:
                opacity = -2;
                break;
            case 255:
                opacity = -1;
                break;
            default:
                opacity = -3;
        }

        return opacity;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Sets dirty so the next draw resets paint and applies the new alpha; invalidateSelf
        // requests that draw.
        this.alpha = alpha;
        this.dirty = true;
        this.invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new kotlin.NotImplementedError();
    }
}
