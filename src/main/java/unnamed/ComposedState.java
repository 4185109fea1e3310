/*
 * Bundles seven collaborators into one immutable record: every field is public and final, set once
 * by the constructor with no checks, so a null argument stays null.
 */
package unnamed;

/**
 * State built from four sources, a mapper, an observer and the compose source that drives it.
 */
public final class ComposedState {

    public final StateSource primary;
    public final StateSource secondary;
    public final StateSource tertiary;
    public final StateSource extra;
    public final StateMapper mapper;
    public final StateObserver observer;
    public final ComposeSource composeSource;

    /**
     * Four parameters share the StateSource type, so swapping two of them at a call site still
     * compiles. Keep the call order matching primary, secondary, tertiary, extra.
     */
    public ComposedState(StateSource primary, StateSource secondary, StateSource tertiary, StateSource extra,
                         StateMapper mapper, StateObserver observer, ComposeSource composeSource) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.mapper = mapper;
        this.observer = observer;
        this.composeSource = composeSource;
    }
}
