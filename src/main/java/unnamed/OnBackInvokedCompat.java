/*
 * Single shared instance that builds back-invoked callbacks from a zero-argument function and
 * registers or unregisters them on a dispatcher. Dispatcher and callback are typed Object, and the
 * casts throw ClassCastException if given any other types.
 */
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class OnBackInvokedCompat {

    public static final OnBackInvokedCompat instance = new OnBackInvokedCompat();

    public final OnBackInvokedCallback createCallback(ZeroArgFunction onBackInvoked) {
        return new RunnableCallback2(onBackInvoked, 2);
    }

    public final void registerCallback(Object dispatcher, int priority, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(priority, (OnBackInvokedCallback) callback);
    }

    public final void unregisterCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}
