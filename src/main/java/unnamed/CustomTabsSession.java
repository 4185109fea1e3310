/*
 * Holds one Custom Tabs session: the service binder, the callback that identifies this session to
 * the service, and the component name. postMessage sends a string to the service under that
 * callback.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSession {
    public final ComponentName componentName;
    public final PendingIntent pendingIntent;
    public final ICustomTabsCallback callback;
    public final ICustomTabsService service;
    public final Object lock = new Object();

    public final void postMessage(String str) {
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent = this.pendingIntent;
        // The session id extra is added only when a PendingIntent is present. The constructor sets
        // it to null, so here the bundle is sent empty.
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        // Posts are serialized on lock. A RemoteException from the service is dropped, so the
        // caller gets no sign of a failed post.
        synchronized (this.lock) {
            try {
                this.service.postMessage(this.callback, str, bundle);
            } catch (RemoteException unused) {
            }
        }
    }

    public CustomTabsSession(ICustomTabsService iCustomTabsService, CustomTabsCallbackStub callbackStub, ComponentName componentName) {
        this.service = iCustomTabsService;
        this.callback = callbackStub;
        this.componentName = componentName;
        this.pendingIntent = null;
    }
}
