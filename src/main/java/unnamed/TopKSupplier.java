/*
 * Supplies the value of Comparators.a for the stored limit and comparator on each get call; both
 * are fixed at construction.
 */
package unnamed;

import com.google.common.collect.Comparators;

import java.util.Comparator;
import java.util.function.Supplier;

public final class TopKSupplier implements Supplier {
    public final int limit;
    public final Comparator comparator;

    public TopKSupplier(int limit, Comparator comparator) {
        this.limit = limit;
        this.comparator = comparator;
    }

    @Override
    public final Object get() {
        return Comparators.a(limit, comparator);
    }
}
