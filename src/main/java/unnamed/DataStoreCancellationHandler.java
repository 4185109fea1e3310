/*
 * Singleton two-argument callback that, for a dropped update message, completes the message's
 * store with a failure; other message types are ignored. The failure carries the given cause, or a
 * new CancellationException when the cause is null.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DataStoreCancellationHandler extends FunctionImpl implements Function2 {
    public static final DataStoreCancellationHandler INSTANCE = new DataStoreCancellationHandler();

    public DataStoreCancellationHandler() {
        super(2);
    }

    @Override
    public Object invoke(Object msg, Object cause) {
        invoke((SourceBase) msg, (Throwable) cause);
        return UnitValue.INSTANCE;
    }

    public final void invoke(SourceBase msg, Throwable cause) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(msg, "msg");
        if (msg instanceof UpdateDataMessage) {
            UpdateDataMessage update = (UpdateDataMessage) msg;
            Throwable transError = new CancellationException("DataStore scope was cancelled before updateData could complete");
            if (cause != null) {
                transError = cause;
            }
            TlsSpecBase store = (TlsSpecVariant) update.store;
            store.getClass();
            Failure result = new Failure(false, transError);
            Object current;
            // Compare-and-set loop: each pass rereads the current state and tries to replace it;
            // RETRY repeats, while SUCCESS, CANCELLED or any other result ends the loop.
            do {
                current = store.compareAndSetState(store.getState(), result);
                if (current == CoroutineScopeFactory.SUCCESS) {
                    break;
                } else if (current == CoroutineScopeFactory.CANCELLED) {
                    break;
                }
            } while (current == CoroutineScopeFactory.RETRY);
        }
    }
}
