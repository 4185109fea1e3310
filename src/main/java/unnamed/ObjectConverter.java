package unnamed;

/**
 * Implementations pair a target class with a conversion from any Object.
 */
public interface ObjectConverter {

    /** Converts the given object. */
    Object convert(Object rawType);


    /** Returns the class this converter handles. */
    Class getTargetClass();
}
