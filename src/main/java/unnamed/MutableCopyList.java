/*
 * List with fast indexed access that can return a mutable copy sized to a requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface MutableCopyList extends List, RandomAccess {
    MutableCopyList mutableCopyWithCapacity(int capacity);
}
