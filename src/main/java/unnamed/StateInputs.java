package unnamed;

/**
 * The parts a ComposedState is built from, as TypedHolder.createState reads them.
 */
public final class StateInputs {

    public Object primarySource;
    public Object secondarySource;
    public Object tertiarySource;
    public Object extraSource;
    public Object mapper;
    public Object observer;
    public Object composeSource;
}
