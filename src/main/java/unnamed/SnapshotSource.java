package unnamed;

/**
 * Gives a fixed copy of its current state.
 */
public interface SnapshotSource {
    Object snapshot();
}
