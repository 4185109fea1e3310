/*
 * Singleton two-argument function that returns its first argument when it is non-null, otherwise
 * the second one if that is a ChainedElement, else null. The Object overload casts both arguments,
 * so any other types throw ClassCastException.
 */
package unnamed;

public final class ChooseElementFunction extends FunctionImpl implements TwoArgFunction {
    public static final ChooseElementFunction INSTANCE = new ChooseElementFunction();

    public ChooseElementFunction() {
        super(2);
    }

    public final ChainedElement invoke(ChainedElement chainedElement, ContextElement contextElement) {
        if (chainedElement != null) {
            return chainedElement;
        }
        if (contextElement instanceof ChainedElement) {
            return (ChainedElement) contextElement;
        }
        return null;
    }

    @Override
    public Object invoke(Object first, Object second) {
        return invoke((ChainedElement) first, (ContextElement) second);
    }
}
