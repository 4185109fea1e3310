/*
 * Base class for a property reference that reads its value through get(receiver); subclasses
 * implement get, and invoke calls it directly. computeReflected returns the object itself.
 * getDelegate forwards to whatever getReflected() returns, while getGetter and getPropertyGetter
 * make their calls and then return null.
 */
package unnamed;

public abstract class ReflectivePropertyBase extends PropertyReferenceBase implements GetterDelegate {
    public ReflectivePropertyBase() {
    }

    public ReflectivePropertyBase(Object receiver) {
        super(receiver);
    }

    public ReflectivePropertyBase(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public abstract Object get(Object receiver);

    @Override
    public ReflectiveCallable computeReflected() {
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((GetterDelegate) getReflected()).getDelegate(receiver);
    }

    @Override
    public PropertyGetter getPropertyGetter() {
        getGetter();
        return null;
    }

    @Override
    public Getter getGetter() {
        ((GetterDelegate) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
