package unnamed;

/**
 * Marks a callback that is handed a value (a picked item, a result) once it is known.
 */
public interface ValueCallback {
}
