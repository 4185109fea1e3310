/*
 * Builds Parcelable objects and arrays for the kind given at construction; only kind 10 is
 * handled, and any other kind makes both methods throw IllegalArgumentException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator chosen by kind. Kind 10 restores a NamedValue (name, then value, the order
 * NamedValue writes them).
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 10:
                NamedValue namedValue = new NamedValue();
                // Reads follow the write order, a string then an int; reading the int first would
                // misread the parcel.
                namedValue.name = parcel.readString();
                namedValue.value = parcel.readInt();
                return namedValue;
            default:
                throw new IllegalArgumentException("No parcelable type for creator kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 10:
                return new NamedValue[size];
            default:
                throw new IllegalArgumentException("No parcelable type for creator kind " + kind);
        }
    }
}
