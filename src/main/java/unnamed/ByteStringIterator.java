/*
 * Walks a ByteString one byte at a time, from index 0 up to the size read at construction;
 * position is the only state that changes.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteStringIterator extends ByteIterator
{
    public int position;
    public final int limit;
    public final ByteString bytes;
    
    public ByteStringIterator(final ByteString bytes) {
        this.bytes = bytes;
        this.position = 0;
        this.limit = bytes.size();
    }
    
    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }
    
    @Override
    public final byte nextByte() {
        final int position = this.position;
        // Reading past the end throws, as the Iterator contract requires, rather than returning a
        // sentinel byte.
        if (position >= this.limit) {
            throw new NoSuchElementException();
        }
        // The cursor moves before the read, so after the last byte is returned hasNext becomes
        // false.
        this.position = position + 1;
        return this.bytes.internalByteAt(position);
    }
}
