package unnamed;

/**
 * Hands each value a flow emits to a suspending function, so the function can be passed where a
 * collector is expected.
 */
public final class SuspendWrapper {
    public final SuspendFunction2 function;
    public final Object state;

    public SuspendWrapper(SuspendFunction2 function, Object state) {
        this.function = function;
        this.state = state;
    }

    public final Object emit(Object value, Object continuation) {
        return function.invoke(value, continuation);
    }
}
