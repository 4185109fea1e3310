/*
 * A mutable holder for two int values, used as a ValueHolder.
 */
package unnamed;

public final class IntPair implements ValueHolder {
    public int first;
    public int second;
}
