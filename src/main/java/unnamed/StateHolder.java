package unnamed;

/**
 * Base of the value holders whose state can be marked dirty so it is recomputed on next use.
 */
public class StateHolder {

    public final State state = new State();

    /** The holder's flags. */
    public static final class State {
        public boolean dirty;
    }
}
