package unnamed;

/**
 * Maps the source values of a ComposedState to its state.
 */
public interface StateMapper {
}
