/*
 * Property reference whose constructors pass the owner class, name, signature and flags to the
 * base class, with no bound receiver unless one is supplied.
 */
package unnamed;

public class ReflectivePropertyReference extends ReflectivePropertyBase {
    public ReflectivePropertyReference(Class klass, String str, String str2, int i) {
        super(CallableRefBase.NO_RECEIVER, klass, str, str2, i);
    }

    public ReflectivePropertyReference(PropertyRef propertyRef, String str, String str2) {
        // The flag is 1 for a read-only property and 0 for one that implements MutableProperty.
        super(CallableRefBase.NO_RECEIVER, ((ClassContainer) propertyRef).getOwner(), str, str2, !(propertyRef instanceof MutableProperty) ? 1 : 0);
    }

    public ReflectivePropertyReference(Object obj, Class klass, String str, String str2, int i) {
        super(obj, klass, str, str2, i);
    }

    @Override
    public Object get(Object obj) {
        getGetter();
        throw null;
    }
}
