package unnamed;

/**
 * Receives the value of a task that succeeded.
 */
public interface SuccessListener {
    void onResult(Object result);
}
