/*
 * Handles a one-argument call with a BackEvent and returns Unit. The typed invoke scans the
 * dispatcher's callback list for an enabled callback and yields null when none is enabled.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ListIterator;

public final class BackEventLambda extends FunctionImpl implements Function1 {
    final OnBackPressedDispatcher dispatcher;

    public BackEventLambda(OnBackPressedDispatcher dispatcher) {
        super(1);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // This is the generic entry point; an argument that is not a BackEvent makes the cast
        // throw.
        invoke((BackEvent) obj);
        return UnitValue.INSTANCE;
    }

    public final void invoke(BackEvent backEvent) {
        // A null event throws before the list is read.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backEvent, "backEvent");
        ArrayDequeList callbacks = dispatcher.b;
        // Walk the callbacks from the newest to the oldest and stop at the first enabled one.
        ListIterator iterator = callbacks.listIterator(callbacks.size());
        Object obj;
        do {
            if (!iterator.hasPrevious()) {
                obj = null;
                break;
            }
            obj = iterator.previous();
        } while (!((BackCallback) obj).enabled);
        // Null when no callback in the list is enabled.
        BackCallback callback = (BackCallback) obj;
    }
}
