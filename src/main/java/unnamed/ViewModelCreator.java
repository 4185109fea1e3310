package unnamed;

/**
 * Marks a factory that builds the app's component objects on request.
 */
public interface ViewModelCreator {
}
