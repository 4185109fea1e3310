/*
 * StateHolder subclass carrying one mutable int, public for direct reads and writes.
 */
package unnamed;

public final class IntStateHolder extends StateHolder {
	public int value;
}
