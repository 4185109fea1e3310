/*
 * Static helpers for Android's back-invocation API: look up a view's dispatcher, wrap a Runnable
 * as a callback, and register or unregister it. Register and unregister cast their Object
 * arguments, so callers must pass a dispatcher and callback of those types.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackHelper {
   public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(View v) {
      return v.findOnBackInvokedDispatcher();
   }

   public static OnBackInvokedCallback createCallback(Runnable call) {
      // Rejects a null Runnable here, when the callback is built, rather than later when back is
      // invoked.
      Objects.requireNonNull(call);
      return new RunnableCallback2(call, 3);
   }

   public static void registerCallback(Object d, Object c) {
      ((OnBackInvokedDispatcher) d).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) c);
   }

   public static void unregisterCallback(Object d, Object c) {
      ((OnBackInvokedDispatcher) d).unregisterOnBackInvokedCallback((OnBackInvokedCallback) c);
   }
}
