/*
 * Base class for a coroutine context element whose key is a TextDirectionListener fixed at
 * construction. Lookup, removal and combining go to CoroutineLauncher helpers. fold applies the
 * operation once, to this element.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    /**
     * getKey returns this field, and it is final, so an element's key never changes after
     * construction.
     */
    public final TextDirectionListener key;

    public AbstractContextElement(TextDirectionListener textDirectionListener) {
        this.key = textDirectionListener;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "operation");
        // A lone element folds by calling the operation once with the initial value and itself. A
        // null operation fails the Kotlin null check before anything runs.
        return operation.invoke(initial, this);
    }

    @Override
    public ContextElement get(TextDirectionListener key) {
        return CoroutineLauncher.getElement(this, key);
    }

    @Override
    public final TextDirectionListener getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(TextDirectionListener key) {
        return CoroutineLauncher.removeElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineLauncher.addElement(context, this);
    }
}
