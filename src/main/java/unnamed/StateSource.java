package unnamed;

/**
 * A source of state values that a ComposedState reads from.
 */
public interface StateSource {
}
