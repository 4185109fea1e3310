/*
 * Hands out a Thread captured at construction through ThreadSupplier's getThread. Nothing checks
 * for null, so null is returned if it was passed in.
 */
package unnamed;

public final class ThreadWrapper extends ThreadSupplier {
   public final Thread thread;

   public ThreadWrapper(Thread thread) {
      this.thread = thread;
   }

   @Override
   public final Thread getThread() {
      return this.thread;
   }
}
