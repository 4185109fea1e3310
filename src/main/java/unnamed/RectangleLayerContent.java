/*
 * Draws a solid rectangle of layer.width by layer.height filled with layer.color. getBounds maps
 * that rectangle through the base layer's boundsMatrix. drawLayer combines the color's alpha, the
 * transform opacity and the parent alpha into one paint alpha, maps the four corners through
 * parentMatrix and fills the resulting quadrilateral. addValueCallback sets or clears a
 * color-filter animation, which drawLayer applies to the paint. bounds, points and path are
 * scratch storage reused on every call instead of being allocated per frame.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class RectangleLayerContent extends BaseLayer {
    public final RectF bounds = new RectF();
    public final FillPaint fillPaint = new FillPaint();
    /**
     * Holds four x,y corner pairs, which are overwritten and mapped in place on each draw.
     */
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final ShapeLayerModel layer;
    public ConstantValueAnimation colorFilterAnimation;

    public RectangleLayerContent(final AnimationLayer lotieDrawable, final ShapeLayerModel layer) {
        super(lotieDrawable, layer);
        this.layer = layer;
        fillPaint.setAlpha(0);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(layer.color);
    }

    @Override
    public final void addValueCallback(final CardMediaHelper callback, final Object value) {
        super.addValueCallback(callback, value);
        // Only the color-filter property is handled here; every value still goes to the base class
        // first. A null callback removes the filter animation.
        if (value == AnimatableProperties.COLOR_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ConstantValueAnimation(callback, null);
            }
        }
    }

    @Override
    public final void getBounds(final RectF outBounds, final Matrix parentMatrix, final boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        bounds.set(0, 0, layer.width, layer.height);
        // Maps the local rectangle into the base layer's coordinate space. A rotation in
        // boundsMatrix yields the axis-aligned box around the rotated corners.
        boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }

    @Override
    public final void drawLayer(final Canvas canvas, final Matrix parentMatrix, final int parentAlpha) {
        final int layerAlpha = Color.alpha(layer.color);
        // A fully transparent layer color returns before any paint state changes, including the
        // color filter.
        if (layerAlpha == 0) {
            return;
        }
        // Opacity is treated as a percentage, and a missing transform opacity counts as 100. For
        // example, color alpha 255, opacity 50 and parent alpha 255 give 127.5, which truncates to
        // 127. Color alpha 128, opacity 100 and parent alpha 128 give 64.25, which truncates to
        // 64.
        final int opacity = (int) (layerAlpha / 255f * (transform.opacity == null
                ? 100
                : (Integer) transform.opacity.getValue()) / 100f * (parentAlpha / 255f) * 255f);

        fillPaint.setAlpha(opacity);
        if (colorFilterAnimation != null) {
            fillPaint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        // Small products that truncate to 0 skip building the path entirely.
        if (opacity > 0) {
            // The corners are stored in order (0,0), (w,0), (w,h), (0,h), so after mapping the
            // path outlines the rectangle even under rotation or skew.
            points[0] = 0;
            points[1] = 0;
            points[2] = layer.width;
            points[3] = 0;
            points[4] = layer.width;
            points[5] = layer.height;
            points[6] = 0;
            points[7] = layer.height;
            parentMatrix.mapPoints(points);
            // Cleared first so that outlines from earlier frames do not accumulate in the reused
            // path.
            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
    }
}
