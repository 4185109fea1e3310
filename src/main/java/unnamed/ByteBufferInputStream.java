/*
 * Reads straight from the wrapped buffer rather than a copy. Every read, skip and reset moves that
 * buffer's own position, so the caller and this stream share one cursor, and available reports
 * what is still unread.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Simple {@link InputStream} implementation that reads data from a {@link ByteBuffer}.
 */
public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set. mark ignores readlimit, so reset can return to the mark at
     * any later point.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(final ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public synchronized void mark(final int readlimit) {
        markPosition = buffer.position();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Masking maps negative bytes into 128..255; for example, byte -1 becomes 255. Data is
        // therefore never confused with the -1 end-of-stream value.
        return buffer.get() & 0xff;
    }

    @Override
    public int read(final byte[] bytes, final int off, final int len) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Copies no more than what is left: with len 10 and 4 bytes remaining, it copies 4 and
        // returns 4.
        final int remaining = Math.min(len, buffer.remaining());
        buffer.get(bytes, off, remaining);
        return remaining;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }

        ((Buffer) buffer).position(markPosition);
    }

    @Override
    public long skip(final long n) {
        if (!buffer.hasRemaining()) {
            return -1;
        }

        // Clamped to the remaining bytes, so the int cast below cannot overflow.
        final long remainder = Math.min(n, buffer.remaining());
        ((Buffer) buffer).position((int) (buffer.position() + remainder));
        return remainder;
    }

}
