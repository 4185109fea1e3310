/*
 * Fills the union of a set of paths with an animated color and opacity, plus an optional color
 * filter, blur and drop shadow. The constructor builds these animations from the ShapeFill and
 * from the layer's effects, registers this object as their listener and adds them to the layer.
 * setContents gathers the PathSource contents that follow this one. draw and getBounds merge those
 * paths under the given matrix into one shared Path, and run invalidates the owning animation
 * layer. addValueCallback lets callers replace individual animated properties at runtime.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class PathContent implements DrawingContent, Action, KeyPathContent {
   /**
    * A scratch path: draw and getBounds both reset and rebuild it, so its content is valid only
    * right after one of those calls.
    */
   public final Path path = new Path();
   public final FillPaint paint;
   public final BaseLayer layer;
   public final String name;
   public final boolean hidden;
   /**
    * Filled by setContents with PathSource items, in the order they are found.
    */
   public final ArrayList paths = new ArrayList();
   public final IntegerAnimation colorAnimation;
   public final IntegerAnimation opacityAnimation;
   public ConstantValueAnimation colorFilterAnimation;
   public final AnimationLayer animationLayer;
   public AnimationBase blurAnimation;
   public DropShadowAnimation dropShadowAnimation;
   /**
    * The blur radius this content last applied; draw compares against it to skip the mask-filter
    * work when the radius is unchanged.
    */
   public float blurMaskFilterRadius;

   public PathContent(AnimationLayer animationLayer, BaseLayer layer, ShapeFill fill) {
      this.paint = new FillPaint(1, 0);
      this.blurMaskFilterRadius = 0.0F;
      this.layer = layer;
      this.name = fill.name;
      this.hidden = fill.hidden;
      this.animationLayer = animationLayer;
      // The blur animation exists only when the layer has a blur effect, unless addValueCallback
      // creates one later.
      if (layer.getBlurEffect() != null) {
         AnimationBase blur = ((AnimatableFloat) layer.getBlurEffect().blurriness).createAnimation();
         this.blurAnimation = blur;
         blur.addUpdateListener(this);
         layer.addAnimation(this.blurAnimation);
      }

      if (layer.getDropShadowEffect() != null) {
         this.dropShadowAnimation = new DropShadowAnimation(this, layer, layer.getDropShadowEffect());
      }

      // Color and opacity are animated only when the fill has both, and the fill type is applied
      // only in that case.
      ListItemFactory color = fill.color;
      if (color != null) {
         ListItemFactory opacity = fill.opacity;
         if (opacity != null) {
            this.path.setFillType(fill.fillType);
            AnimationBase animation = color.createAnimation();
            this.colorAnimation = (IntegerAnimation) animation;
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
            animation = opacity.createAnimation();
            this.opacityAnimation = (IntegerAnimation) animation;
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
            // The early return makes the null assignments below run only when color or opacity is
            // missing, so each final field is set exactly once.
            return;
         }
      }

      this.colorAnimation = null;
      this.opacityAnimation = null;
   }

   @Override
   public final void addValueCallback(CardMediaHelper callback, Object property) {
      PointF point = PropertyKeys.POINT;
      // Keys are compared by reference; Integer.valueOf returns cached instances for small values,
      // so a key boxed elsewhere from the same int matches. These two keys require that the fill
      // had both color and opacity.
      if (property == Integer.valueOf(1)) {
         this.colorAnimation.setValueCallback(callback);
      } else if (property == Integer.valueOf(4)) {
         this.opacityAnimation.setValueCallback(callback);
      } else {
         ColorFilter colorFilter = PropertyKeys.COLOR_FILTER;
         BaseLayer layer = this.layer;
         if (property == colorFilter) {
            // The old filter animation is removed from the layer before a new one is added, so at
            // most one is attached; a null callback leaves none.
            ConstantValueAnimation current = this.colorFilterAnimation;
            if (current != null) {
               layer.removeAnimation(current);
            }

            if (callback == null) {
               this.colorFilterAnimation = null;
            } else {
               ConstantValueAnimation animation = new ConstantValueAnimation(callback, null);
               this.colorFilterAnimation = animation;
               animation.addUpdateListener(this);
               layer.addAnimation(this.colorFilterAnimation);
            }
         } else if (property == PropertyKeys.BLUR_RADIUS) {
            // With no blur effect on the layer, a constant animation driven by the callback is
            // created, so the blur radius can still be set.
            AnimationBase blur = this.blurAnimation;
            if (blur != null) {
               blur.setValueCallback(callback);
            } else {
               ConstantValueAnimation animation = new ConstantValueAnimation(callback, null);
               this.blurAnimation = animation;
               animation.addUpdateListener(this);
               layer.addAnimation(this.blurAnimation);
            }
         } else {
            // The shadow keys take effect only when the layer had a drop shadow effect; otherwise
            // the call does nothing.
            Integer shadowColorKey = 5;
            DropShadowAnimation dropShadow = this.dropShadowAnimation;
            if (property == shadowColorKey && dropShadow != null) {
               dropShadow.colorAnimation.setValueCallback(callback);
            } else if (property == PropertyKeys.DROP_SHADOW_OPACITY && dropShadow != null) {
               dropShadow.setOpacityCallback(callback);
            } else if (property == PropertyKeys.DROP_SHADOW_DIRECTION && dropShadow != null) {
               dropShadow.directionAnimation.setValueCallback(callback);
            } else if (property == PropertyKeys.DROP_SHADOW_DISTANCE && dropShadow != null) {
               dropShadow.distanceAnimation.setValueCallback(callback);
            } else if (property == PropertyKeys.DROP_SHADOW_RADIUS && dropShadow != null) {
               dropShadow.radiusAnimation.setValueCallback(callback);
            }
         }
      }
   }

   @Override
   public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
      if (!this.hidden) {
         FillPaint paint = this.paint;
         IntegerAnimation color = this.colorAnimation;
         if (color != null) {
            paint.setColor(color.getIntValue(color.getCurrentKeyframe(), color.getKeyframeProgress()));
         }

         // The parent alpha (0 to 255) is scaled by the opacity percent (0 to 100): 255 with
         // opacity 50 gives 127.5, which truncates to 127. The result is then clamped to 0 to 255.
         int alpha = (int)(parentAlpha / 255.0F * ((Integer)this.opacityAnimation.getValue()).intValue() / 100.0F * 255.0F);
         PointF point = MiscUtils.TEMP_POINT;
         paint.setAlpha(Math.max(0, Math.min(255, alpha)));
         ConstantValueAnimation colorFilter = this.colorFilterAnimation;
         if (colorFilter != null) {
            paint.setColorFilter((ColorFilter)colorFilter.getValue());
         }

         AnimationBase blur = this.blurAnimation;
         if (blur != null) {
            float radius = (Float)blur.getValue();
            // A radius of 0 removes the mask filter.
            if (radius == 0.0F) {
               paint.setMaskFilter(null);
            } else if (radius != this.blurMaskFilterRadius) {
               BaseLayer layer = this.layer;
               BlurMaskFilter filter;
               // The layer caches one BlurMaskFilter per radius, so contents on the same layer
               // share it. The filter is built with half the radius, so a radius of 10 gives 5.
               if (layer.blurMaskFilterRadius == radius) {
                  filter = layer.blurMaskFilter;
               } else {
                  layer.blurMaskFilter = new BlurMaskFilter(radius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                  layer.blurMaskFilterRadius = radius;
                  filter = layer.blurMaskFilter;
               }

               paint.setMaskFilter(filter);
            }

            // Recorded even at 0. A later frame with the same non-zero radius then keeps the
            // paint's current filter, while a return from 0 to 10 applies it again.
            this.blurMaskFilterRadius = radius;
         }

         DropShadowAnimation dropShadow = this.dropShadowAnimation;
         if (dropShadow != null) {
            dropShadow.applyTo(paint);
         }

         // Each source's path is transformed by the matrix into one combined path, so a single
         // drawPath call paints them all.
         Path path = this.path;
         path.reset();

         for(int i = 0; i < this.paths.size(); ++i) {
            path.addPath(((PathSource)this.paths.get(i)).getPath(), matrix);
         }

         canvas.drawPath(path, paint);
         CancellableContinuationHelper.endSection();
      }
   }

   @Override
   public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
      Path path = this.path;
      path.reset();

      int i;
      for(i = 0; i < this.paths.size(); ++i) {
         path.addPath(((PathSource)this.paths.get(i)).getPath(), matrix);
      }

      path.computeBounds(outBounds, false);
      // The computed bounds are widened by 1 on every side, so (0, 0, 10, 10) becomes (-1, -1, 11,
      // 11).
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList accumulator, LayerKeyPath currentPartialKeyPath) {
      MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   @Override
   public final void run() {
      // Invalidates the animation layer so the next frame draws with the new animation values.
      this.animationLayer.invalidateSelf();
   }

   @Override
   public final void setContents(List contentsBefore, List contentsAfter) {
      // Only the contents after this one are scanned; each PathSource is appended and other kinds
      // are skipped.
      for(int i = 0; i < contentsAfter.size(); ++i) {
         NamedListener content = (NamedListener)contentsAfter.get(i);
         if (content instanceof PathSource) {
            this.paths.add((PathSource)content);
         }
      }

   }
}
