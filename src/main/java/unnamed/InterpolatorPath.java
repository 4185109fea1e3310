package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.PointF;

/**
 * Cubic Bezier easing from (0, 0) to (1, 1) with control points start and end. The coefficient
 * points are working space for the polynomial form of the curve; all five must be set before use.
 */
public final class InterpolatorPath implements TimeInterpolator {
    public PointF start;
    public PointF end;
    public PointF coefficientA;
    public PointF coefficientB;
    public PointF coefficientC;

    /**
     * Finds the curve parameter whose x is time (Newton's method, at most 13 steps), and returns
     * the curve's y there.
     */
    @Override
    public float getInterpolation(float time) {
        return bezierY(xForTime(time));
    }

    private float xForTime(float time) {
        float x = time;
        for (int i = 1; i < 14; i++) {
            float z = bezierX(x) - time;
            if (Math.abs(z) < 0.001f) {
                break;
            }
            x -= z / xDerivative(x);
        }
        return x;
    }

    private float xDerivative(float t) {
        return coefficientC.x + t * (2.0f * coefficientB.x + 3.0f * coefficientA.x * t);
    }

    private float bezierX(float t) {
        coefficientC.x = 3.0f * start.x;
        coefficientB.x = 3.0f * (end.x - start.x) - coefficientC.x;
        coefficientA.x = 1.0f - coefficientC.x - coefficientB.x;
        return t * (coefficientC.x + t * (coefficientB.x + t * coefficientA.x));
    }

    private float bezierY(float t) {
        coefficientC.y = 3.0f * start.y;
        coefficientB.y = 3.0f * (end.y - start.y) - coefficientC.y;
        coefficientA.y = 1.0f - coefficientC.y - coefficientB.y;
        return t * (coefficientC.y + t * (coefficientB.y + t * coefficientA.y));
    }
}
