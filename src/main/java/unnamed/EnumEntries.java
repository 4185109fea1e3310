/*
 * Read-only list over an array of enum constants. Lookups use a constant's ordinal as its index
 * instead of scanning the array. Serialization writes an EntriesSerializationProxy in place of
 * this object. The Object overloads route non-enum arguments, including null, to "not found"
 * before reaching the typed methods.
 */
package unnamed;

import java.io.Serializable;

public final class EnumEntries extends ImmutableList implements EnumEntryList, Serializable {
    private final Enum<?>[] entries;

    public EnumEntries(Enum<?>[] enumArr) {
        java.util.Objects.requireNonNull(enumArr, "entries");
        this.entries = enumArr;
    }

    private final Object writeReplace() {
        return new EntriesSerializationProxy(this.entries);
    }

    public boolean contains(Enum<?> enumC) {
        java.util.Objects.requireNonNull(enumC, "element");
        Enum<?>[] enumC2 = this.entries;
        int ordinal = enumC.ordinal();
        java.util.Objects.requireNonNull(enumC2, "<this>");
        // A constant counts as present only if the slot at its ordinal holds that same instance,
        // which relies on the array being in ordinal order. An ordinal past the end of the array
        // gives false instead of throwing.
        if (ordinal < 0 || ordinal > enumC2.length - 1) {
            return false;
        }
        return enumC2[ordinal] == enumC;
    }

    @Override
    public Enum<?> get(int index) {
        ListCompanion companion = ImmutableList.Companion;
        int size = this.entries.length;
        companion.getClass();
        // Rejects an index outside 0 to size-1 before the array is read.
        ListCompanion.checkElementIndex(index, size);
        return this.entries[index];
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public int indexOf(Enum<?> enumC) {
        java.util.Objects.requireNonNull(enumC, "element");
        int ordinal = enumC.ordinal();
        Enum<?>[] enumC2 = this.entries;
        java.util.Objects.requireNonNull(enumC2, "<this>");
        // Returns the ordinal when the identity check passes, and -1 otherwise.
        if (((ordinal < 0 || ordinal > enumC2.length - 1) ? null : enumC2[ordinal]) != enumC) {
            return -1;
        }
        return ordinal;
    }

    public int lastIndexOf(Enum<?> enumC) {
        java.util.Objects.requireNonNull(enumC, "element");
        // A constant can only be found at its ordinal slot, so its last index equals its first.
        return indexOf((Object) enumC);
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return contains((Enum) obj);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum) obj);
    }
}
