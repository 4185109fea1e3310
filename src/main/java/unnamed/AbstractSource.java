/*
 * Base for a readable source that reads through its exchange's underlying source, counts the bytes
 * read and ends the stream when reading fails. read forwards to exchange.source and adds each
 * positive count to bytesRead. An IOException first runs endStream(false, e) and is then rethrown
 * unchanged. endStream moves the exchange from state 5 to state 6, detaches and clears the
 * timeout, and then notifies the event listener if one is set.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractSource implements ReadableSource {
    public boolean closed;
    public final HttpStreamCodec exchange;
    public long bytesRead;
    public final DelegatingTimeout timeout;

    public AbstractSource(HttpStreamCodec exchange) {
        this.exchange = exchange;
        // The exchange's timeout is wrapped in a delegating timeout so that endStream can later
        // swap its delegate without touching the exchange's source.
        this.timeout = new DelegatingTimeout(exchange.source.timeout());
        this.bytesRead = 0L;
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    public final void endStream(boolean z, IOException iOException) {
        HttpStreamCodec exchange = this.exchange;
        // State 6 means the stream has already ended, so a second call returns silently. Any state
        // other than 5 or 6 throws.
        if (exchange.state != 6) {
            if (exchange.state == 5) {
                DelegatingTimeout forwardingTimeout = this.timeout;
                IoTimeout timeout = forwardingTimeout.delegate;
                IoTimeout noTimeout = IoTimeout.NONE;
                // The delegate is swapped to NONE before the old timeout is cleared, so later
                // timeout checks on this source no longer hit the exchange's timeout.
                forwardingTimeout.delegate = noTimeout;
                timeout.clearTimeout();
                timeout.clearDeadline();
                exchange.state = 6;
                CallEventListener callEventListener = exchange.eventListener;
                if (callEventListener != null) {
                    callEventListener.onStreamFinished(!z, exchange, iOException);
                    return;
                }
                return;
            }
            throw new IllegalStateException("state: " + exchange.state);
        }
    }

    @Override
    public long read(DataBuffer sink, long byteCount) {
        try {
            // Lets the IOException handler compile although read() declares no checked exception.
            if (false) {
                throw (IOException) null;
            }
            long read = this.exchange.source.read(sink, byteCount);
            // A result of 0 or -1 leaves bytesRead unchanged. For example, reads of 10, -1 and 5
            // give a total of 15.
            if (read > 0) {
                this.bytesRead += read;
            }
            return read;
        }
        catch (IOException e) {
            this.endStream(false, e);
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
