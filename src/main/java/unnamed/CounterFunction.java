/*
 * A two-argument function object, shared through INSTANCE, that folds a count over context
 * elements: chained elements raise the count and other elements pass it through.
 */
package unnamed;

public final class CounterFunction extends FunctionImpl implements Function2 {
    public static final CounterFunction INSTANCE = new CounterFunction();

    public CounterFunction() {
        super(2);
    }

    @Override
    public Object invoke(Object count, Object element) {
        // Casting the element throws ClassCastException for any value that is not a
        // ContextElement.
        return this.invoke(count, (ContextElement) element);
    }

    // Increments the count for chained elements (starting from 1); a zero count yields the element itself.
    public final Object invoke(Object count, ContextElement element) {
        Object result = element;
        if (element instanceof ChainedElement) {
            Integer countValue = count instanceof Integer ? (Integer) count : null;
            // A missing or non-Integer count is read as 1, so the first chained element yields 2,
            // and a count of 4 yields 5.
            int intValue = countValue != null ? countValue : 1;
            return intValue != 0 ? Integer.valueOf(intValue + 1) : result;
        }
        return count;
    }
}
