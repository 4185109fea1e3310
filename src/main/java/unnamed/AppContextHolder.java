package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A weak reference to the application context, set by ATMApplication.onCreate.
 */
public final class AppContextHolder {

    public static WeakReference<Context> contextRef;

    private AppContextHolder() {
    }
}
