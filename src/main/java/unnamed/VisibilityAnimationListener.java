/*
 * Toggles the owner's propertyLayout around an animation. Mode 0 makes the layout visible as the
 * animation starts, and any other mode hides it once the animation ends. The layout is therefore
 * shown before an entering animation plays and removed only after an exiting one finishes.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.View;

public final class VisibilityAnimationListener implements Animation.AnimationListener {
   public final int mode;
   public final TextEditorFragment owner;

   public VisibilityAnimationListener(TextEditorFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   private final void onFadeIn(Animation animation) {
   }

   private final void onFadeOut(Animation animation) {
   }

   private final void onSlideIn(Animation animation) {
   }

   private final void onSlideOut(Animation animation) {
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      // Mode 0 changes nothing at the end, leaving the layout visible.
      switch(this.mode) {
      case 0:
         break;
      default:
         this.owner.propertyLayout.setVisibility(View.GONE);
         break;
      }
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
      // Non-zero modes change nothing at the start, so the layout stays visible while it animates
      // out.
      switch(this.mode) {
      case 0:
         this.owner.propertyLayout.setVisibility(View.VISIBLE);
         return;
      default:
         return;
      }
   }
}
