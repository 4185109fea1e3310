package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffered reader that reads lines terminated by LF or CRLF from a byte stream.
 */
public final class LineReader implements Closeable {
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public final Charset charset;
    public byte[] buffer;
    public int end;
    public final InputStream input;
    public int pos;

    /**
     * Creates a new reader.
     *
     * @param in         the input stream to wrap
     * @param charset    the encoding used
     * @throws NullPointerException     if {@code charset} is null
     * @throws IllegalArgumentException if the specified encoding is not supported
     */
    public LineReader(FileInputStream in, Charset charset) {

        if (charset == null) {
            throw new NullPointerException();
        }

        // Only a charset equal to CharsetUtils.SUPPORTED is accepted; any other throws, even a
        // valid one.
        if (!charset.equals(CharsetUtils.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = in;
        this.charset = charset;
        this.buffer = new byte[DEFAULT_BUFFER_SIZE];
    }

    /**
     * Reads a new line terminated by LF or CRLF.
     *
     * @return a line
     * @throws IOException if an I/O error occurs or reader is closed.
     * @throws EOFException if the end of the reader has been reached.
     */
    public String readLine() throws IOException {
        // Locking on the stream makes readLine and close exclusive, so close cannot null the
        // buffer mid-read.
        synchronized (input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }

            // The buffer refills only when used up. End of stream with nothing buffered throws
            // EOFException rather than returning null.
            if (pos >= end) {
                int capacity = buffer.length;
                int read = input.read(buffer, 0, capacity);
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
            }

            // Try to find LF in the buffer
            for (int i = pos; i != end; ++i) {
                byte b = buffer[i];
                if (b == '\n') {
                    int d = i;
                    // A CR is dropped only when it sits in this buffer directly before the LF;
                    // "ab\r\n" gives "ab".
                    if (i != pos) {
                        byte p = buffer[i - 1];
                        if (p == '\r') {
                            d = i - 1;
                        }
                    }

                    String res = new String(this.buffer, this.pos, d - this.pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read
            ByteBufferStream out = new ByteBufferStream(this, (end - pos) + 80);

            while (true) {
                // The unread bytes from pos to end are saved before refilling. end is then -1, so
                // if read throws, the next call sees pos >= end and refills instead of reusing
                // stale bytes.
                out.write(buffer, pos, end - pos);
                // Mark unfilled
                end = -1;
                int capacity = buffer.length;
                int read = input.read(buffer, 0, capacity);
                // End of stream mid-line drops the partial line collected so far.
                if (read == -1) {
                    throw new EOFException();
                }
                pos = 0;
                end = read;
                // Try to find LF in what was just filled
                for (int i = 0; i != end; ++i) {
                    byte b = buffer[i];
                    if (b == '\n') {
                        int c = i;
                        // pos is 0 here, so this skips the write only when the LF is the first
                        // byte.
                        if (i != pos) {
                            out.write(buffer, pos, c - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader and the underlying stream.
     */
    @Override
    public void close() throws IOException {
        synchronized (input) {
            // A second close does nothing; after close, readLine throws IOException.
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }
}
