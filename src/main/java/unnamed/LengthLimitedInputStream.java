/*
 * Wraps a stream and counts bytes as they are read, so that reaching end of stream before
 * expectedLength bytes throws an IOException instead of ending quietly. Every read path funnels
 * its result through countBytes.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public final long expectedLength;
    /** The number of bytes that have been read from the underlying {@link InputStream}. */
    public int bytesRead;

    public LengthLimitedInputStream(InputStream proxy, long expectedLength) {
        super(proxy);
        this.expectedLength = expectedLength;
    }

    @Override
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // ready; e.g. expected 100, read 40, in.available() 10 gives 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    public final void countBytes(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if ((expectedLength - bytesRead) > 0) {
            throw new IOException(
                    "Failed to read all expected data"
                            + ", expected: "
                            + expectedLength
                            + ", but read: "
                            + bytesRead);
        }
    }

    @Override
    public final synchronized int read() throws IOException {
        int read = super.read();
        // Maps one byte read to a count of 1 and end of stream to -1.
        countBytes(read >= 0 ? 1 : -1);
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        return this.read(buffer, 0, buffer.length);
    }

    @Override
    public final synchronized int read(byte[] buffer, int offset, int length)
            throws IOException {
        int read = super.read(buffer, offset, length);
        countBytes(read);
        return read;
    }
}
