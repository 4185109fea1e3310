/*
 * One-argument callback that, when invoked, passes the stored element to bindCancellationFun
 * through invokeCatching and routes any failure from that call to the coroutine exception handler
 * with the stored context.
 */
package unnamed;

public final class CancellationCallback extends LambdaBase implements UnaryFunction {
   final UnaryFunction bindCancellationFun;
   final Object element;
   final ExecutionContext context;

   public CancellationCallback(UnaryFunction bindCancellationFun, Object element, ExecutionContext context) {
      super(1);
      this.bindCancellationFun = bindCancellationFun;
      this.element = element;
      this.context = context;
   }

   @Override
   public Object invoke(Object p1) {
      // The untyped entry point casts its argument to Throwable, so a non-Throwable argument
      // throws ClassCastException; after the call it returns Sentinel.INSTANCE.
      invoke((Throwable) p1);
      return Sentinel.INSTANCE;
   }

   // Reports a failure raised while handing back the undelivered element, if any
   public final void invoke(Throwable cause) {
      ElementDeliveryException exception = CoroutineScopeFactory.invokeCatching(this.bindCancellationFun, this.element, null);
      if (exception != null) {
         ActivityValidator.handleCoroutineException(this.context, exception);
      }

   }
}
