/*
 * Binder side of Room's multi-instance invalidation service. It checks the interface token on
 * three numbered transactions and changes the service's shared state while holding the lock on
 * service.c. A client registers with a name and gets back an id, or 0 on failure, and can
 * unregister by callback and id. A broadcast of table names reaches every other client registered
 * under the same name.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationBinder
    extends Binder implements IInterface {

  /**
   * These codes must match those used by the calling proxy. INTERFACE_TRANSACTION is answered
   * separately with the descriptor.
   */
  private static final int TRANSACTION_registerCallback = 1;
  private static final int TRANSACTION_unregisterCallback = 2;
  private static final int TRANSACTION_broadcastInvalidation = 3;

  public final MultiInstanceInvalidationService service;

  public InvalidationBinder(MultiInstanceInvalidationService service) {
    super();
    this.service = service;
    attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
  }

  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws android.os.RemoteException {
    switch (code) {
      case INTERFACE_TRANSACTION:
        reply.writeString("androidx.room.IMultiInstanceInvalidationService");
        return true;
      case TRANSACTION_registerCallback: {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        // A callback living in this process is used directly. A remote binder is instead wrapped
        // in a new sv whose field a holds it.
        IBinder callbackBinder = data.readStrongBinder();
        sv callback;
        if (((callbackBinder != null))) {
          IInterface iface = callbackBinder.queryLocalInterface("sv");
          if (((iface != null) && (iface instanceof sv))) {
            callback = ((sv) iface);
          } else {
            callback = new sv();
            callback.a = callbackBinder;
          }
        } else {
          callback = null;
        }
        String name = data.readString();
        int result = this.registerClient(callback, name);
        // writeNoException is written before the result, so the caller's proxy can read the
        // exception status ahead of the int.
        reply.writeNoException();
        reply.writeInt(result);
        return true;
      }
      case TRANSACTION_unregisterCallback: {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        IBinder callbackBinder = data.readStrongBinder();
        sv callback;
        if (((callbackBinder != null))) {
          IInterface iface = callbackBinder.queryLocalInterface("sv");
          if (((iface != null) && (iface instanceof sv))) {
            callback = ((sv) iface);
          } else {
            callback = new sv();
            callback.a = callbackBinder;
          }
        } else {
          callback = null;
        }
        int clientId = data.readInt();
        // The callback and its name mapping are removed together under one lock, so a broadcast
        // never sees one without the other.
        synchronized (service.c) {
          service.c.unregister(callback);
          service.b.remove(Integer.valueOf(clientId));
        }
        reply.writeNoException();
        return true;
      }
      case TRANSACTION_broadcastInvalidation: {
        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
        int clientId = data.readInt();
        String[] tables = data.createStringArray();
        broadcastInvalidation(clientId, tables);
        return true;
      }
      default:
        return super.onTransact(code, data, reply, flags);
    }
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  public final int registerClient(sv c, String packageName) {
    // A null name returns 0. Otherwise service.a is bumped, for example from 4 to 5, and rolled
    // back to 4 if register rejects the callback.
    if (packageName == null) return 0;
    synchronized (service.c) {
      int clientId = ++service.a;
      boolean registered = service.c.register(c, clientId);
      if (!registered) {
        service.a--;
        return 0;
      } else {
        service.b.put(clientId, packageName);
        return clientId;
      }
    }
  }

  public final void broadcastInvalidation(int clientId, String[] tables) {
    synchronized (service.c) {
      String packageName = (String) service.b.get(clientId);
      // A sender with no registered name is ignored.
      if (packageName == null) {
        return;
      }
      int count = service.c.beginBroadcast();
      try {
        for (int i = 0; i < count; i++) {
          int targetClientId = ((int) service.c.getBroadcastCookie(i));
          String targetPackage = (String) service.b.get(targetClientId);
          // The sender itself is skipped, and only clients registered under exactly the sender's
          // name are notified.
          if (clientId != targetClientId &&
              packageName.equals(targetPackage)) {
            sv c = (sv) service.c.getBroadcastItem(i);
            try {
              // A RemoteException from one client is swallowed so the remaining clients still
              // receive the tables.
              c.a(tables);
            } catch (RemoteException ignored) {
            }
          }
        }
      } finally {
        // Runs in finally because each beginBroadcast must be paired with finishBroadcast before
        // another broadcast can begin.
        service.c.finishBroadcast();
      }
    }
  }
}
