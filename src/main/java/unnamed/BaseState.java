/*
 * Abstract base that gives each subclass a public, mutable int field, value.
 */
package unnamed;

public abstract class BaseState {
    public int value;
}
