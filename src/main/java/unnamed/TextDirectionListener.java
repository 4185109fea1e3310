package unnamed;

/**
 * Key of an element of a coroutine context: elements are looked up and removed by their key.
 */
public interface TextDirectionListener {
}
