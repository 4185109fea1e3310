/*
 * Stores two short bounds, which the overridden getters return widened to int and long.
 */
package unnamed;

public final class ShortRange extends ValuePair {
    public short low;
    public short high;

    @Override
    public final int getLow() {
        return this.low;
    }

    @Override
    public final long getHigh() {
        return this.high;
    }
}
