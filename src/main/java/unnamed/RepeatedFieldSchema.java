/*
 * Handles repeated fields stored as MutableCopyList objects at a raw field offset, read and
 * written through UnsafeAccess. A list that has been frozen is never written in place; it is first
 * copied.
 */
package unnamed;

import java.util.List;

public final class RepeatedFieldSchema extends ListFieldSchema {
    @Override
    public final void makeListImmutable(Object target, long offset) {
        ((AbstractMutableCopyList) (MutableCopyList) UnsafeAccess.MEMORY.getObject(target, offset)).isMutable = false;
    }

    @Override
    public final void mergeLists(Object target, Object source, long offset) {
        MemoryAccessor memory = UnsafeAccess.MEMORY;
        MutableCopyList targetList = (MutableCopyList) memory.getObject(target, offset);
        List sourceList = (MutableCopyList) memory.getObject(source, offset);
        int size = targetList.size();
        int sourceSize = sourceList.size();
        if (size > 0 && sourceSize > 0) {
            if (!((AbstractMutableCopyList) targetList).isMutable) {
                // A frozen target is copied with room for both lists before the append; for
                // example, 3 + 4 entries give capacity 7.
                targetList = targetList.mutableCopyWithCapacity(sourceSize + size);
            }
            targetList.addAll(sourceList);
        }
        // An empty target is replaced by the source's own list object, not a copy. A non-empty
        // target is stored back, either merged or unchanged.
        UnsafeAccess.putObject(target, offset, size > 0 ? targetList : sourceList);
    }

    @Override
    public final List mutableListAt(Object target, long offset) {
        MutableCopyList list = (MutableCopyList) UnsafeAccess.MEMORY.getObject(target, offset);
        if (!((AbstractMutableCopyList) list).isMutable) {
            int size = list.size();
            // The copy's capacity is 10 for an empty list and double the size otherwise; for
            // example, 4 entries give 8.
            list = list.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(target, offset, list);
        }
        return list;
    }
}
