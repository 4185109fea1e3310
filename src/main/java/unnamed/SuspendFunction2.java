package unnamed;

/**
 * A suspending function of one argument: invoked with the value and the continuation to resume.
 */
public interface SuspendFunction2 {
    Object invoke(Object value, Object continuation);
}
