package unnamed;

/**
 * A value handed to an observer registry, wrapped so it can be told apart from the "empty"
 * marker.
 */
public final class StateWrapper {

    public final Object value;

    public StateWrapper(Object value) {
        this.value = value;
    }
}
