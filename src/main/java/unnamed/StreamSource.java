/*
 * Reads bytes into a Buffer2 in one of two modes fixed by the constructor. Kind 0 wraps another
 * ByteSource and runs each read and close inside a watchdog timeout; when the timeout has fired,
 * an IOException becomes the timeout's own exception. Kind 1 reads from an InputStream straight
 * into the buffer's writable segment, checking the deadline first. Both modes rethrow any failure
 * unchecked through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamSource implements ByteSource {
    public final int kind;
    public final Object delegate;
    public final Object owner;

    /**
     * The two constructors fill owner and delegate the other way round. Here owner is the timeout
     * and delegate the wrapped source; in the other constructor delegate is the timeout and owner
     * the stream.
     */
    public StreamSource(SocketWatchdogTimeout socketTimeout, StreamSource streamSource) {
        this.kind = 0;
        owner = socketTimeout;
        delegate = streamSource;
    }

    public StreamSource(Timeout timeout, InputStream inputStream) {
        this.kind = 1;
        delegate = timeout;
        owner = inputStream;
    }

    @Override
    public final Timeout getTimeout() {
        switch (kind) {
            case 0:
                return (WatchdogTimeout) owner;
            default:
                return (Timeout) delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                    WatchdogTimeout timeout = (WatchdogTimeout) owner;
                    try {
                        try {
                            ((ByteSource) delegate).close();
                        } catch (IOException e) {
                            // If consumeTimeout reports that the timeout fired, the IOException is
                            // replaced by one built from it; otherwise it is rethrown unchanged.
                            throw timeout.consumeTimeout() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        // exit(false) follows any failure and exit(true) a success, so exit runs
                        // once per call either way.
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return;
                default:
                    ((InputStream) owner).close();
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final long read(Buffer2 sink, long j) {
        try {
            switch (kind) {
                case 0:
                    WatchdogTimeout timeout = (WatchdogTimeout) owner;
                    timeout.enter();
                    long count;
                    try {
                        try {
                            // Declares IOException so the handler below may catch it.
                            if (false) {
                                throw (IOException) null;
                            }
                            count = ((ByteSource) this.delegate).read(sink, j);
                        } catch (IOException e) {
                            throw timeout.consumeTimeout() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        timeout.exit(false);
                        throw th;
                    }
                    timeout.exit(true);
                    return count;
                default:
                    // A negative count throws, and zero returns 0 without touching the stream or
                    // the timeout.
                    if (j < 0) {
                        throw new IllegalArgumentException(CommonUtils.concatLong("byteCount < 0: ", j));
                    } else if (j == 0) {
                        return 0;
                    } else {
                        try {
                            ((Timeout) this.delegate).throwIfReached();
                            Segment segment = sink.writableSegment(1);
                            // Reads at most the room left below 8192 in the segment: with limit
                            // 8000, a request of 1000 reads up to 192 bytes.
                            int toRead = (int) Math.min(j, 8192 - segment.limit);
                            int read = ((InputStream) this.owner).read(segment.data, segment.limit, toRead);
                            if (read == -1) {
                                // End of stream returns -1 and leaves the sink unchanged.
                                return -1;
                            }
                            segment.limit += read;
                            sink.size += read;
                            return read;
                        } catch (AssertionError e) {
                            // Only an AssertionError with a cause and a "getsockname failed"
                            // message becomes an IOException; any other is rethrown.
                            if (e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed")) {
                                throw new IOException(e);
                            }
                            throw e;
                        }
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.source(" + delegate + ")";
            default:
                return "source(" + owner + ")";
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast is never checked. The RuntimeException return type only lets callers
        // write throw; the method never returns.
        throw (T) thrown;
    }
}
