package unnamed;

/**
 * Is told when a ComposedState changes.
 */
public interface StateObserver {
}
