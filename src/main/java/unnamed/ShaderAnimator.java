/*
 * Moves and scales a shader across a width-by-height area, easing between random points. Each
 * advance call adds to the elapsed time and starts a new leg of 500 to 1499 ms when the last one
 * ends. It then eases the progress and stores translate and scale values. updateMatrix turns the
 * stored values into the shader's local matrix. The shader comes lazily from this object's
 * gradient, read as a GradientAnimator.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Shader;

import java.util.Random;

public abstract class ShaderAnimator {
    public float duration;
    public float elapsed;
    public float endX;
    public float endY;
    public int height;
    public final InterpolatorPath interpolator;
    public final Matrix matrix;
    public final float maxScale;
    public final int maxTime;
    public final float minTimeFactor;
    public Shader shader;
    public final float speed;
    public int width;

    public ShaderAnimator() {
        this.matrix = new Matrix();
        this.random = new Random();
        this.endX = -1.0f;
        this.endY = -1.0f;
        this.maxScale = 1.5f;
        this.maxTime = 1000;
        this.minTimeFactor = 0.5f;
        this.speed = 0.01f;
        this.width = 0;
        this.height = 0;
        float zero = 0;
        PointF startPoint = new PointF(zero, zero);
        PointF endPoint = new PointF(0.58f, 1.0f);
        InterpolatorPath interpolatorPath = new InterpolatorPath();
        interpolatorPath.coefficientA = new PointF();
        interpolatorPath.coefficientB = new PointF();
        interpolatorPath.coefficientC = new PointF();
        // Both fixed x values, 0 and 0.58, lie in [0, 1], so these range checks pass.
        float startPointX = startPoint.x;
        if (startPointX < 0.0f || startPointX > 1.0f) {
            throw new IllegalArgumentException("startX value must be in the range [0, 1]");
        }
        float endPointX = endPoint.x;
        if (endPointX < 0.0f || endPointX > 1.0f) {
            throw new IllegalArgumentException("endX value must be in the range [0, 1]");
        }
        interpolatorPath.start = startPoint;
        interpolatorPath.end = endPoint;
        this.interpolator = interpolatorPath;
    }

    public final void updateMatrix() {
        Matrix matrix = this.matrix;
        matrix.reset();
        matrix.postTranslate(this.translateX, this.translateY);
        float f = this.scale;
        // The scale pivots at translate + 200, which is the interpolated point itself, because
        // advance subtracted 200 on each axis. For example, width 800 gives a scale of 3 about
        // that point.
        matrix.postScale(f, f, this.translateX + 200.0f, this.translateY + 200.0f);
        Shader shader = this.shader;
        if (shader != null) {
            shader.setLocalMatrix(matrix);
        }
    }

    public final void advance(float frameDelta) {
        if (this.shader == null) {
            this.shader = ((GradientAnimator) this).gradient;
        }
        if (this.shader == null) {
            return;
        }
        // A zero duration marks the first call. An endX of -1 means no end exists yet, so
        // randomize seeds one before it becomes the start, and the second randomize picks the new
        // end. Each later leg starts where the previous leg ended.
        if (this.duration == 0.0f || this.elapsed >= this.duration) {
            this.duration = this.random.nextInt(this.maxTime) + 500;
            this.elapsed = 0.0f;
            if (this.endX == -1.0f) {
                randomize();
            }
            this.startX = this.endX;
            this.startY = this.endY;
            randomize();
        }
        // With the fixed speed and minTimeFactor, this adds 0.32 * frameDelta + 16, so a
        // frameDelta of 1 adds 16.32. The clamp below keeps elapsed / duration at 1 or less.
        this.elapsed = ((this.speed * frameDelta * 2.0f * 16) + ((this.minTimeFactor + 0.5f) * 16)) + this.elapsed;
        if (this.elapsed > this.duration) {
            this.elapsed = this.duration;
        }
        if (this.interpolator != null) {
            this.progress = this.interpolator.getInterpolation(this.elapsed / this.duration);
        } else {
            this.progress = 1.0f;
        }
        // X is interpolated and then scaled by width, and Y by height. While width and height are
        // still 0, the scale is 0 and both offsets are -200.
        this.scale = (this.width / 400.0f) * this.maxScale;
        this.translateX = (((this.endX - this.startX) * this.progress) + this.startX) * this.width;
        this.translateX -= 200.0f;
        this.translateY = ((this.endY - this.startY) * this.progress) + this.startY;
        this.translateY *= this.height;
        this.translateY -= 200.0f;
    }

    public float progress;

    public final Random random;

    public final void randomize() {
        // nextInt(100) gives 0 to 99, so endX falls in [1.1, 1.298] and endY in [0, 3.96]. Both
        // are fractions of width and height.
        this.endX = (this.random.nextInt(100) / 100.0f) * 0.2f;
        this.endX += 1.1f;
        this.endY = (this.random.nextInt(100) * 4.0f) / 100.0f;
    }

    public float translateX;

    public float translateY;

    public float startX;

    public float startY;

    public float scale;
}
