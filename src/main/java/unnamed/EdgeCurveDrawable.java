/*
 * Fills a closed, bulging shape along one edge of its bounds, in a single color, instead of the
 * whole rectangle. buildPath traces three cubic curves from one corner of the chosen edge inward,
 * around a control point outside the bounds, and back to the other corner, with every size in 5%
 * steps of the bounds. onBoundsChange rebuilds the path, and draw builds it lazily when none
 * exists. Color, alpha and filter go to an antialiased Paint that getOpacity inspects.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

public final class EdgeCurveDrawable extends ColorDrawable {
    public Path path;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved outline.
     */
    public final Paint paint = new Paint(1);
    public final int gravity;

    public EdgeCurveDrawable(int color, int gravity) {
        this.gravity = gravity;
        this.paint.setColor(color);
    }

    // Builds a curved path along the edge given by gravity (3 left, 5 right, 48 top, 80 bottom)
    public final synchronized void buildPath(Rect rect) {
        this.path = new Path();
        // Integer division runs before the float conversion, so each unit is 5% rounded down:
        // width 1080 gives 54, and width 30 gives 1.
        float unitX = (rect.width() * 5) / 100;
        float unitY = (rect.height() * 5) / 100;
        switch (this.gravity) {
            // Gravity 3 (left). For 1080x1920 bounds, unitX is 54 and unitY is 96, so depth is
            // 540, endY is 720 and the first control point is (13.5, 480). The path runs from
            // (0,0) to (540,720), then to (540,1200) pulled toward (1620,960), then back to
            // (0,1920).
            case 3: {
                float spanY = unitY * 2.5f;
                float depth = unitX * 10.0f;
                float endY = 3.0f * spanY;
                float controlX = unitX / 4.0f;
                float controlY = spanY * 2.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, controlX, controlY, depth, endY);
                this.path.cubicTo(depth, endY, rect.width() * 1.5f, rect.height() / 2, depth, rect.height() - endY);
                this.path.cubicTo(depth, rect.height() - endY, controlX, rect.height() - controlY, 0.0f, rect.height());
                break;
            }
            // Gravity 5 (right) mirrors the left case with x measured back from the width; the
            // middle control point sits at x = -depth, for example -540 for a rect 1080 wide.
            case 5: {
                float spanY = unitY * 2.5f;
                float endY = 3.0f * spanY;
                float controlY = spanY * 2.0f;
                float controlX = rect.width() - unitX / 4.0f;
                float depth = rect.width() - 10.0f * unitX;
                this.path.moveTo(rect.width(), 0.0f);
                this.path.cubicTo(rect.width(), 0.0f, controlX, controlY, depth, endY);
                this.path.cubicTo(depth, endY, -depth, rect.height() / 2, depth, rect.height() - endY);
                this.path.cubicTo(depth, rect.height() - endY, controlX, rect.height() - controlY, rect.width(), rect.height());
                break;
            }
            // Gravity 48 (top) is the left case with x and y swapped, ending at (width, 0).
            case 48: {
                float spanX = unitX * 2.5f;
                float endX = 3.0f * spanX;
                float depth = unitY * 10.0f;
                float controlX = spanX * 2.0f;
                float controlY = unitY / 4.0f;
                this.path.moveTo(0.0f, 0.0f);
                this.path.cubicTo(0.0f, 0.0f, controlX, controlY, endX, depth);
                this.path.cubicTo(endX, depth, rect.width() / 2, rect.height() * 1.5f, rect.width() - endX, depth);
                this.path.cubicTo(rect.width() - endX, depth, rect.width() - controlX, controlY, rect.width(), 0.0f);
                break;
            }
            // Gravity 80 (bottom) mirrors the top case from the bottom edge, with its middle
            // control point at y = -depth.
            case 80: {
                float spanX = unitX * 2.5f;
                float endX = 3.0f * spanX;
                float controlX = spanX * 2.0f;
                float controlY = rect.height() - unitY / 4.0f;
                float depth = rect.height() - 10.0f * unitY;
                this.path.moveTo(0.0f, rect.height());
                this.path.cubicTo(0.0f, rect.height(), controlX, controlY, endX, depth);
                this.path.cubicTo(endX, depth, rect.width() / 2, -depth, rect.width() - endX, depth);
                this.path.cubicTo(rect.width() - endX, depth, rect.width() - controlX, controlY, rect.width(), rect.height());
                break;
            }
        }
        // Any other gravity leaves the path empty, so nothing is drawn. For the four handled
        // gravities, close() adds the straight segment along the edge back to the start corner,
        // which seals the filled region.
        this.path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawColor(0);
        // Built here when draw comes before any bounds change has built the path.
        if (this.path == null) {
            buildPath(getBounds());
        }
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final int getOpacity() {
        // Returns PixelFormat codes: -3 (TRANSLUCENT) with a filter or partial alpha, -1 (OPAQUE)
        // at alpha 255, and -2 (TRANSPARENT) at alpha 0. For example, 0x80FFFFFF has alpha 128 and
        // is translucent.
        if (this.paint.getColorFilter() != null) {
            return -3;
        }
        int alpha = this.paint.getColor() >>> 24;
        if (alpha != 0) {
            if (alpha != 255) {
                return -3;
            } else {
                return -1;
            }
        }
        return -2;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        buildPath(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
