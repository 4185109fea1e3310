/*
 * InputStream wrapper that forwards every call to wrapped. For the read methods and skip, it
 * records an IOException in exception before rethrowing it. release clears both fields and offers
 * the instance to the static pool while holding the pool's lock. A reused instance needs wrapped
 * set again before use, because any call made while it is null throws NullPointerException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    public static final ArrayDeque pool;
    /**
     * Holds the last IOException from a read or skip. It is null until a failure occurs and after
     * release. Failures from available, close, mark or reset are not recorded.
     */
    public IOException exception;
    public InputStream wrapped;

    static {
        // Touches CharTable so that its static state is initialized first.
        char[] chars = CharTable.chars;
        // The pool starts empty and grows as instances are released.
        pool = new ArrayDeque(0);
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.wrapped.available();
    }

    @Override // java.io.InputStream
    public final void close() throws IOException {
        this.wrapped.close();
    }

    @Override // java.io.InputStream
    public final void mark(int i2) {
        this.wrapped.mark(i2);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.wrapped.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.wrapped.read();
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    public final void release() {
        // Both fields are cleared before the instance is offered, so a pooled instance holds no
        // reference to its old stream or error.
        this.exception = null;
        this.wrapped = null;
        ArrayDeque arrayDeque = pool;
        // ArrayDeque is not thread-safe, so offers lock on the pool. Code that takes instances out
        // must lock the same object.
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.wrapped.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long j2) throws IOException {
        try {
            return this.wrapped.skip(j2);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr) throws IOException {
        try {
            return this.wrapped.read(bArr);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i2, int i3) throws IOException {
        try {
            return this.wrapped.read(bArr, i2, i3);
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
