/*
 * Draws the three-bar menu icon, which turns into a back arrow as the public progress field moves
 * from bar shape to arrow shape. The constructor reads color, stroke thickness, spin, gap and
 * sizes from the theme's DrawerArrowToggle style. Each draw call rebuilds one path from lengths,
 * offsets and an angle that interpolate derives from progress. It then centers the canvas on the
 * bounds and rotates it according to spin and the flip choice.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class DrawerArrowDrawable extends Drawable {
    /**
     * 45 degrees in radians, the angle between the arrow's head strokes and its shaft.
     */
    public static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45.0d);
    public final float arrowHeadLength;
    public float arrowHeadOffset;
    public final float arrowShaftLength;
    public final float barLength;
    /**
     * Fixed at 2, so draw always takes the branch where flipping follows the layout direction.
     */
    public final int direction = 2;
    public float gap;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public float progress;
    public final int size;
    public boolean spin;

    public DrawerArrowDrawable(Context context) {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.MITER);
        this.paint.setStrokeCap(Paint.Cap.BUTT);
        this.paint.setAntiAlias(true);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(null, Styleables.DrawerArrowToggle, Attrs.drawerArrowStyle, Styles.Base_Widget_AppCompat_DrawerArrowToggle);
        int color = obtainStyledAttributes.getColor(Styleables.DrawerArrowToggle_color, 0);
        // Each block below updates the paint or field and invalidates only when the themed value
        // differs from the current one.
        if (color != this.paint.getColor()) {
            this.paint.setColor(color);
            invalidateSelf();
        }
        float dimension = obtainStyledAttributes.getDimension(Styleables.DrawerArrowToggle_thickness, 0.0f);
        if (this.paint.getStrokeWidth() != dimension) {
            this.paint.setStrokeWidth(dimension);
            // Horizontal inset of the shaft ends, so that they sit under the mitered head strokes.
            // For example, a thickness of 2 gives cos(45°)·1 ≈ 0.707. A thickness of 0 equals the
            // paint's initial width, so this block is skipped and the offset stays 0.
            this.arrowHeadOffset = (float) (Math.cos(ARROW_HEAD_ANGLE) * (dimension / 2.0f));
            invalidateSelf();
        }
        boolean z = obtainStyledAttributes.getBoolean(Styleables.DrawerArrowToggle_spinBars, true);
        if (this.spin != z) {
            this.spin = z;
            invalidateSelf();
        }
        // The gap, bar length and arrow-head length are rounded to whole pixels. The shaft length
        // is not.
        float f = Math.round(obtainStyledAttributes.getDimension(Styleables.DrawerArrowToggle_gapBetweenBars, 0.0f));
        if (f != this.gap) {
            this.gap = f;
            invalidateSelf();
        }
        this.size = obtainStyledAttributes.getDimensionPixelSize(Styleables.DrawerArrowToggle_drawableSize, 0);
        this.barLength = Math.round(obtainStyledAttributes.getDimension(Styleables.DrawerArrowToggle_barLength, 0.0f));
        this.arrowHeadLength = Math.round(obtainStyledAttributes.getDimension(Styleables.DrawerArrowToggle_arrowHeadLength, 0.0f));
        this.arrowShaftLength = obtainStyledAttributes.getDimension(Styleables.DrawerArrowToggle_arrowShaftLength, 0.0f);
        obtainStyledAttributes.recycle();
    }

    /**
     * Delegates to StringUtils.mix with the first argument passed twice. draw always calls it as
     * (bar-shape value, arrow-shape value, progress).
     */
    public static float interpolate(float f, float f2, float f3) {
        return StringUtils.mix(f2, f, f3, f);
    }

    public final void draw(Canvas canvas) {
        float z;
        float f;
        Rect bounds = getBounds();
        // Decides whether the drawing is mirrored. Direction 0 never flips and 1 always flips.
        // Direction 3 flips in left-to-right layout, and any other value, here 2, flips in
        // right-to-left layout.
        int i = this.direction;
        boolean z2 = false;
        if (i != 0) {
            if (i == 1) {
                z2 = true;
            } else if (i != 3) {
                if (androidx.core.graphics.drawable.DrawableCompat.getLayoutDirection(this) == 1) {
                    z2 = true;
                }
            } else if (androidx.core.graphics.drawable.DrawableCompat.getLayoutDirection(this) == 0) {
                z2 = true;
            }
        }
        float f2 = this.arrowHeadLength;
        // The length of the head strokes in arrow shape is the hypotenuse of a right isosceles
        // triangle with legs of arrowHeadLength. For example, 8 gives about 11.31.
        float sqrt = (float) Math.sqrt((f2 * f2) * 2.0f);
        float f3 = this.progress;
        float f4 = this.barLength;
        float interpolate = interpolate(f4, sqrt, f3);
        float interpolate2 = interpolate(f4, this.arrowShaftLength, this.progress);
        // The shaft inset is rounded to whole pixels, so the middle bar's ends land on pixel
        // edges.
        float round = Math.round(interpolate(0.0f, this.arrowHeadOffset, this.progress));
        float interpolate3 = interpolate(0.0f, ARROW_HEAD_ANGLE, this.progress);
        // The rotation runs from -180 to 0 when not flipped and from 0 to 180 when flipped, so the
        // icon turns half a circle over the animation.
        if (z2) {
            f = 0.0f;
        } else {
            f = -180.0f;
        }
        if (z2) {
            z = 180.0f;
        } else {
            z = 0.0f;
        }
        float interpolate4 = interpolate(f, z, this.progress);
        // The head strokes are described as offsets (round2, ±round3) at angle interpolate3 with
        // length interpolate. At angle 0 they are flat bars.
        float round2 = Math.round(Math.cos(interpolate3) * interpolate);
        float round3 = Math.round(interpolate * Math.sin(interpolate3));
        this.path.rewind();
        // The vertical distance of the outer strokes from the middle bar: stroke width plus gap
        // for bars, and minus arrowHeadOffset for the arrow.
        float strokeWidth = interpolate(this.paint.getStrokeWidth() + this.gap, -this.arrowHeadOffset, this.progress);
        // The middle bar is centered on x = 0 and shortened by the inset at both ends. The outer
        // strokes start at its unshortened left end.
        float f5 = (-interpolate2) / 2.0f;
        this.path.moveTo(f5 + round, 0.0f);
        this.path.rLineTo(interpolate2 - (round * 2.0f), 0.0f);
        this.path.moveTo(f5, strokeWidth);
        this.path.rLineTo(round2, round3);
        this.path.moveTo(f5, -strokeWidth);
        this.path.rLineTo(round2, -round3);
        this.path.close();
        canvas.save();
        float strokeWidth2 = this.paint.getStrokeWidth();
        // Moves the origin to the middle bar's center. Spare height is split with integer
        // division. For example, height 24, stroke 2 and gap 6 give (24-6-12)/4 = 1, times 2 = 2,
        // so y = 3+6+2 = 11.
        canvas.translate(bounds.centerX(), (strokeWidth2 * 1.5f) + this.gap + (((int) ((bounds.height() - (3.0f * strokeWidth2)) - (2.0f * this.gap))) / 4) * 2);
        // With spin the rotation angle is negated when flipped. Without spin a flipped icon is
        // simply turned 180 degrees and never animates its rotation.
        if (this.spin) {
            canvas.rotate(interpolate4 * (z2 ? -1 : 1));
        } else if (z2) {
            canvas.rotate(180.0f);
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restore();
    }

    public final int getIntrinsicHeight() {
        return this.size;
    }

    public final int getIntrinsicWidth() {
        return this.size;
    }

    /**
     * -3 is PixelFormat.TRANSLUCENT, because the stroked bars leave transparent pixels.
     */
    public final int getOpacity() {
        return -3;
    }

    public final void setAlpha(int i) {
        if (i != this.paint.getAlpha()) {
            this.paint.setAlpha(i);
            invalidateSelf();
        }
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
