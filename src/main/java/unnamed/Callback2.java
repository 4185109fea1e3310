/*
 * Declares a single-method callback that takes a StateEvent to handle.
 */
package unnamed;

public interface Callback2 {
    void handle(StateEvent stateEvent);
}
