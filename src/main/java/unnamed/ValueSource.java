/*
 * Contract with one method that takes a collector and a continuation and returns an Object.
 */
package unnamed;

public interface ValueSource {

    Object collect(ValueCollector collector, SuspendContinuation continuation);
}
