package unnamed;

/**
 * Makes a new state object each time it is asked.
 */
public interface StateFactory {

    Object createState();
}
