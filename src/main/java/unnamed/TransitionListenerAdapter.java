/*
 * Listener base with empty callbacks, so subclasses override only the events they need. The
 * two-argument start and end forms are final and drop isReverse, forwarding to the one-argument
 * forms, so an override of those forms handles both.
 */
package unnamed;

public abstract class TransitionListenerAdapter implements TransitionListener {
   @Override
   public void onTransitionCancel(Transition2 transition) {
   }

   @Override
   public void onTransitionEnd(Transition2 transition) {
   }

   @Override
   public final void onTransitionEnd(Transition2 transition, boolean isReverse) {
      this.onTransitionEnd(transition);
   }

   @Override
   public void onTransitionPause(Transition2 transition) {
   }

   @Override
   public void onTransitionResume(Transition2 transition) {
   }

   @Override
   public void onTransitionStart(Transition2 transition) {
   }

   @Override
   public final void onTransitionStart(Transition2 transition, boolean isReverse) {
      this.onTransitionStart(transition);
   }
}
