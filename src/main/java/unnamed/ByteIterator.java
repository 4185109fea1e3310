/*
 * Routes next() to nextByte() and rejects remove() with UnsupportedOperationException.
 */
package unnamed;

public abstract class ByteIterator implements ByteIterator2 {
    @Override
    public final Object next() {
        return this.nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
