/*
 * Reads bytes that a Connection places in the received buffer, blocking until data arrives, the
 * stream finishes, an error code is set or the source is closed. All access to the buffers and
 * flags happens while synchronized on the connection, on which close calls notifyAll to wake
 * waiting readers. Bytes handed out are counted toward the connection's unacknowledged total and
 * reported to the session for flow control, and close reports discarded unread bytes the same way.
 */
package unnamed;

import java.io.IOException;

public final class PipeSource implements ByteSource
{

    public final Connection connection;

    public final Buffer2 pending;

    public final Buffer2 received;

    public final long readTimeoutMillis;

    /**
     * Set by close; later reads then throw IOException.
     */
    public boolean closed;

    public boolean finished;

    public PipeSource(Connection connection1, long l)
    {
        connection = connection1;
        pending = new Buffer2();
        received = new Buffer2();
        readTimeoutMillis = l;
    }

    @Override
    public final Timeout timeout()
    {
        return connection.readTimeout;
    }

    @Override
    public final void close()
    {
        long l = 0L;
        synchronized ( connection )
        {
            closed = true;
            Buffer2 buffer = received;
            // The discarded byte count is taken under the lock but reported after it, so
            // updateFlowControl runs without holding the connection lock.
            l = buffer.size;
            buffer.clear();
            connection.notifyAll();

        }
        if (l > 0L)
            connection.session.updateFlowControl(l);
        connection.cancelIfNecessary();
    }

    @Override
    public final long read(Buffer2 sink, long byteCount)
    {
        try
        {
            long read;
            ErrorHolder errorCode;

            if (byteCount < 0L)
                throw new IllegalArgumentException(CommonUtils.concatLong("byteCount < 0: ", byteCount));
            do
            {
                synchronized ( connection )
                {
                    // Entered and exited once per loop pass, so it covers the waitForIo call of
                    // that pass.
                    connection.readTimeout.enter();
                    try
                    {
                        errorCode = connection.errorCode;
                        if (errorCode == null)
                            errorCode = null;

                        if (closed)
                            throw new IOException("stream closed");
                        // Buffered data is returned even when an error code is set; the error is
                        // raised only once the buffer is empty.
                        if (received.size > 0L)
                        {
                            read = received.read(sink, Math.min(byteCount, received.size));
                            long unacknowledged = connection.unacknowledgedBytes + read;
                            connection.unacknowledgedBytes = unacknowledged;
                            // Example: with a 65535-byte window the threshold is 32767 after
                            // integer division; once reached, a window update is sent and the
                            // counter resets to 0.
                            if (errorCode == null && unacknowledged >= (long)(connection.session.settings.windowSize() / 2))
                            {
                                connection.session.writeWindowUpdate(connection.id, connection.unacknowledgedBytes);
                                connection.unacknowledgedBytes = 0L;
                            }
                            break;
                        }
                        if (finished || errorCode != null)
                        {
                            read = -1L;
                            break;
                        }
                        // With nothing buffered and no finish or error, this waits, and the loop
                        // then checks the state again.
                        connection.waitForIo();
                    }
                    finally
                    {
                        connection.readTimeout.exit();
                    }
                }
            } while (true);

            if (read != -1L)
            {
                connection.session.updateFlowControl(read);
                return read;
            }


            // Running out of data with an error code set throws StreamException; a clean finish
            // returns -1.
            if (errorCode != null)
                throw new StreamException(errorCode);
            else
            {
                return -1L;
            }
        }
        catch (Throwable throwable)
        {
            // sneakyThrow lets checked exceptions such as the closed-stream IOException leave read
            // although read declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
