/*
 * Mutable pair of a count and a timestamp whose getters override ValuePair and return the public
 * fields as set.
 */
package unnamed;

public final class TimedValue extends ValuePair {
    public int count;
    public long timestamp;

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }
}
