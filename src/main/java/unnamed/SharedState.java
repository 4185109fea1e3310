package unnamed;

/**
 * The lock shared by the callbacks that process pending work; processing runs while holding it.
 */
public final class SharedState {
}
