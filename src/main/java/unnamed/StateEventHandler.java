package unnamed;

/**
 * Told of each download progress step.
 */
public interface StateEventHandler {

    void handle(StateEvent event);
}
