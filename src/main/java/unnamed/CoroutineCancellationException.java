/*
 * A cancellation exception that carries a coroutine handle and can make a linked copy of itself.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CoroutineCancellationException extends CancellationException {

    /**
     * Transient, so the handle is left out when the exception is serialized.
     */
    public final transient CoroutineHandle coroutine;

    public CoroutineCancellationException(String str) {
        this(str, null);
    }

    public CoroutineCancellationException(String str, CoroutineHandle coroutineHandle) {
        super(str);
        this.coroutine = coroutineHandle;
    }

    public CoroutineCancellationException createCopy() {
        String message = getMessage();
        final String str;
        if (message == null) {
            str = "";
        } else {
            str = message;
        }
        // The copy keeps the message, with null turned into an empty string, and the same handle,
        // and it names this exception as its cause.
        CoroutineCancellationException coroutineCancellationException = new CoroutineCancellationException(str,
                coroutine);
        coroutineCancellationException.initCause(this);
        return coroutineCancellationException;
    }
}
